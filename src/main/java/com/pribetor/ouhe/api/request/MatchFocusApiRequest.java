/*
 * Carries a match id and an integer type code for a match focus request. Both are boxed, set only
 * in the constructor, and may be null.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchFocusApiRequest extends ApiRequest {
    private Integer matchId;
    private Integer type;

    public MatchFocusApiRequest(Integer matchId, Integer type) {
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
        this.type = type;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public Integer getType() {
        return type;
    }
}
