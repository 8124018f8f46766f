/*
 * Carries a String match id for an odds dispersion request, fixed at construction with no setter.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchOddsDispersionApiRequest extends ApiRequest {
    private String matchId;

    public MatchOddsDispersionApiRequest(String matchId) {
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }

    /**
     * Wraps the id in single quotes, so a null id prints as 'null'.
     */
    @Override
    public String toString() {
        return "BetDistributionApiRequest{" +
                "matchId='" + matchId + '\'' +
                '}';
    }
}
