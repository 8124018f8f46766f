/*
 * Carries one Integer match id, fixed at construction and read through getMatchId; null is stored
 * as given.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class TriangleRequest extends ApiRequest {

    private Integer matchId;

    public TriangleRequest(Integer matchId) {
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
    }

    public Integer getMatchId() {
        return matchId;
    }
}
