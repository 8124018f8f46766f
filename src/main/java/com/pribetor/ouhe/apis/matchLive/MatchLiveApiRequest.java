/*
 * Request body for the live call: shared fields from ApiRequestService plus the match number,
 * which is fixed at construction.
 */
package com.pribetor.ouhe.apis.matchLive;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchLiveApiRequest extends ApiRequest {

    private String matchNo;

    public MatchLiveApiRequest(String matchNo) {
        super(ApiRequestService.getApiRequest());
        this.matchNo = matchNo;
    }

    public String getMatchNo() {
        return matchNo;
    }

}
