/*
 * Identifies the match by a primitive long id, set once by the constructor and never null.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchClashAnalysisApiRequest extends ApiRequest {

    private long matchId;

    public MatchClashAnalysisApiRequest(long matchId) {
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
    }
}
