/*
 * Pairs a league id with a match id for a standard odds lookup on one match. Both are boxed
 * Integers fixed at construction, so either may be null.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class LeagueMatchStandardOddsApiRequest extends ApiRequest {
    private Integer leagueId;
    private Integer matchId;

    public LeagueMatchStandardOddsApiRequest(Integer leagueId, Integer matchId) {
        super(ApiRequestService.getApiRequest());
        this.leagueId = leagueId;
        this.matchId = matchId;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public Integer getMatchId() {
        return matchId;
    }
}
