/*
 * Holds the filters for a league center score request: league id, season, cup value, round and
 * sub-league id. The only constructor takes no arguments, so each filter is filled in through its
 * setter after construction.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class LeagueCenterScoreRequest extends ApiRequest {
    /**
     * The primitive fields default to 0 and the String fields to null, so any filter that is never
     * set reads back as that default.
     */
    private long leagueId;
    private String season;
    private int cup;
    private String round;
    private String subLeagueId;

    public LeagueCenterScoreRequest() {
        super(ApiRequestService.getApiRequest());
    }

    public long getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(long leagueId) {
        this.leagueId = leagueId;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public int getCup() {
        return cup;
    }

    public void setCup(int cup) {
        this.cup = cup;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getSubLeagueId() {
        return subLeagueId;
    }

    public void setSubLeagueId(String subLeagueId) {
        this.subLeagueId = subLeagueId;
    }
}
