/*
 * Pairs a TriangleModel payload with the code and message. The payload is set only at
 * construction.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.TriangleModel;

public class TriangleResponse extends ApiResponse {
    private TriangleModel data;

    public TriangleResponse(String code, String message, TriangleModel data) {
        super(code, message);
        this.data = data;
    }

    public TriangleModel getData() {
        return data;
    }
}
