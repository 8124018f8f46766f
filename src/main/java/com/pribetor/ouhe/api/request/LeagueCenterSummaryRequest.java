/*
 * Carries an int league id and a season string for a league center summary. Both are set only in
 * the constructor, and the int id cannot be null.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class LeagueCenterSummaryRequest extends ApiRequest {
    private int leagueId;
    private String season;

    public LeagueCenterSummaryRequest(int leagueId, String season) {
        super(ApiRequestService.getApiRequest());
        this.leagueId = leagueId;
        this.season = season;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getSeason() {
        return season;
    }
}
