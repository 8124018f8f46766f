/*
 * One quoted match id in toString and base state from ApiRequestService.getApiRequest(). As a
 * distinct class, it resolves to its own endpoint method in HttpClient's exact-type lookup.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class BetfairDistributionApiRequest extends ApiRequest {

    private String matchId;

    public BetfairDistributionApiRequest(String matchId) {
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }

    @Override
    public String toString() {
        return "BetfairDistributionApiRequest{" +
                "matchId='" + matchId + '\'' +
                '}';
    }
}
