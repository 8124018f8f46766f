/*
 * Request body for euroOdds that carries the match id as a String, while EuroOddsDetailRequest
 * sends it as an Integer.
 */
package com.pribetor.ouhe.apis.euroOdds;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class EuroOddsRequest extends ApiRequest {
    private String matchId;
    public EuroOddsRequest(String matchId) {
        super(ApiRequestService.getApiRequest());
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }
}
