/*
 * Carries one match id as a nullable Long, set in the constructor with no way to change it.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchNoteSummaryRequest extends ApiRequest {

    private Long matchId;

    public MatchNoteSummaryRequest(Long matchId) {
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
    }
}
