/*
 * Carries one boxed Integer match id for a match request, set in the constructor and read back
 * through getMatchId.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchApiRequest extends ApiRequest {
    private Integer matchId;

    public MatchApiRequest(Integer matchId) {
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
    }

    public Integer getMatchId() {
        return matchId;
    }
}
