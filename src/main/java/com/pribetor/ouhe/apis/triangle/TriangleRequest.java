/*
 * Triangle request body: the base fields from ApiRequestService, read when the object is
 * constructed, plus a match number string that the setter may replace before sending.
 */
package com.pribetor.ouhe.apis.triangle;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * Triangle 请求 Request
 */

public class TriangleRequest extends ApiRequest {

    private String matchNo;

    public TriangleRequest(String matchNo) {
        super(ApiRequestService.getApiRequest());
        this.matchNo = matchNo;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }
}
