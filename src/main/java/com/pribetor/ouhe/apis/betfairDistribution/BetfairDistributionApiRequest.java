/*
 * Request body naming the match, by a string id, whose betfairDistribution data is wanted.
 */
package com.pribetor.ouhe.apis.betfairDistribution;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class BetfairDistributionApiRequest extends ApiRequest {
    private String matchId;

    public BetfairDistributionApiRequest(String matchId) {
        // Starts from the shared request data supplied by ApiRequestService.
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }

    /**
     * Includes only matchId.
     */
    @Override
    public String toString() {
        return "BetfairDistributionApiRequest{" +
                "matchId='" + matchId + '\'' +
                '}';
    }
}
