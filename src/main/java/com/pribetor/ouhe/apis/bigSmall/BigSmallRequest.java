/*
 * Request body for the bigSmall endpoint: a match ID is added to the shared fields taken from
 * ApiRequestService.getApiRequest().
 */
package com.pribetor.ouhe.apis.bigSmall;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class BigSmallRequest extends ApiRequest {
    private String matchId;

    public BigSmallRequest(String matchId) {
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }
}
