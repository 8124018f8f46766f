/*
 * Request body for the match call: the common request fields from ApiRequestService plus the match
 * number.
 */
package com.pribetor.ouhe.apis.match;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchApiRequest extends ApiRequest {

    private String matchNo; // 竞彩编号（例如周一001）

    public MatchApiRequest(String matchNo) {
        super(ApiRequestService.getApiRequest());
        this.matchNo = matchNo;
    }

    public String getMatchNo() {
        return matchNo;
    }

    /**
     * Includes only the match number, none of the inherited fields.
     */
    @Override
    public String toString() {
        return "MatchAnaysisApiRequest{" +
                "matchNo='" + matchNo + '\'' +
                '}';
    }
}
