/*
 * Request body for the match-analysis call: the shared part comes from ApiRequestService, plus the
 * match id.
 */
package com.pribetor.ouhe.apis.matchAnalysis;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchAnalysisApiRequest extends ApiRequest {
    private String matchId;

    public MatchAnalysisApiRequest(String matchId) {
        // The base request is fetched once here, at construction, not when the call is sent.
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }

    @Override
    public String toString() {
        // Prints only matchId; the inherited fields are left out.
        return "MatchAnalysisApiRequest{" +
                "matchId='" + matchId + '\'' +
                '}';
    }
}
