/*
 * Carries one league id for a league-wide standard odds request. The boxed Integer is set once in
 * the constructor and may be null.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class LeagueStandardOddsApiRequest extends ApiRequest {
    private Integer leagueId;

    public LeagueStandardOddsApiRequest(Integer leagueId) {
        super(ApiRequestService.getApiRequest());
        this.leagueId = leagueId;
    }

    public Integer getLeagueId() {
        return leagueId;
    }
}
