/*
 * Carries a match id, held as a String rather than a number, for an odds request. It is set once
 * in the constructor and has no setter.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class EuroOddsRequest extends ApiRequest {
    private String matchId;

    public EuroOddsRequest(String matchId) {
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }
}
