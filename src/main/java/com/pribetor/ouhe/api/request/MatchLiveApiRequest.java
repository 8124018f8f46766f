/*
 * Carries one boxed Integer match id for a live match request, set in the constructor with no
 * setter.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchLiveApiRequest extends ApiRequest {
    private Integer matchId;

    public MatchLiveApiRequest(Integer matchId) {
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
    }

    public Integer getMatchId() {
        return matchId;
    }
}
