/*
 * Adds one league id to the common request fields that the super constructor takes from
 * ApiRequestService.getApiRequest().
 */
package com.pribetor.ouhe.apis.leagueStrength;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class LeagueStrengthApiRequest extends ApiRequest {

    private Integer leagueId;

    public LeagueStrengthApiRequest(Integer leagueId) {
        super(ApiRequestService.getApiRequest());
        this.leagueId = leagueId;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

}
