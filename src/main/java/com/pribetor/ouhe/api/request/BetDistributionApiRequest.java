/*
 * Request carrying a string match id, printed quoted by toString. HttpClient resolves the endpoint
 * by this exact class, so a subclass would not resolve.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class BetDistributionApiRequest extends ApiRequest {

    private String matchId;

    public BetDistributionApiRequest(String matchId) {
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }

    @Override
    public String toString() {
        return "BetDistributionApiRequest{" +
                "matchId='" + matchId + '\'' +
                '}';
    }
}
