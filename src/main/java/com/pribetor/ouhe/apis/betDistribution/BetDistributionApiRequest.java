/*
 * Request body for a single match's bet distribution, identified by a string match id.
 */
package com.pribetor.ouhe.apis.betDistribution;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class BetDistributionApiRequest extends ApiRequest {
    private String matchId;

    public BetDistributionApiRequest(String matchId) {
        // Copies the common request data from ApiRequestService first.
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }

    /**
     * Prints only matchId.
     */
    @Override
    public String toString() {
        return "BetDistributionApiRequest{" +
                "matchId='" + matchId + '\'' +
                '}';
    }
}
