/*
 * Carries one league id for a league strength request. It is stored as a boxed Integer in the
 * constructor and exposed only through a getter.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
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
