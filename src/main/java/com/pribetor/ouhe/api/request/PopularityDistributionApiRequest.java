/*
 * Carries one match id, held here as a String, fixed in the constructor and read through
 * getMatchId.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class PopularityDistributionApiRequest extends ApiRequest {
    private String matchId;

    public PopularityDistributionApiRequest(String matchId) {
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }
}
