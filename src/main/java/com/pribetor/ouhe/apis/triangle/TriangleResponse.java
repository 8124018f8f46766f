/*
 * Reply to the triangle call: the status and message held by ApiResponse, plus a TriangleModel
 * payload set in the constructor and returned by getData.
 */
package com.pribetor.ouhe.apis.triangle;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.TriangleModel;

/**
 * Triangle 响应 Response
 */

public class TriangleResponse extends ApiResponse {

    private TriangleModel data;

    public TriangleResponse(String status, String message, TriangleModel data) {
        super(status, message);
        this.data = data;
    }

    public TriangleModel getData() {
        return data;
    }
}
