/*
 * Carries one match of the today focus list as a serializable bean. Team, league and time fields
 * are plain values. The feature entries are kept as raw fastjson JSONObjects rather than a typed
 * class, so they are read by key at display time.
 */
package com.pribetor.ouhe.models;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * A match of the home page's today focus (今日焦点) list.
 */
public class TodayFocusModel implements Serializable {
    /**
     * This field is boxed, so it stays null until set.
     */
    private Integer matchId;
    private String league;
    /** "#RRGGBB" */
    private String leagueColor;
    /** epoch milliseconds */
    private Long matchTime;
    private String homeTeam;
    private String awayTeam;
    private String homeLogo;
    private String awayLogo;
    /** features, each with "label" and "feature" */
    private List<JSONObject> data;

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    /**
     * This is returned exactly as stored. A colour parser expecting "#RRGGBB" needs the leading
     * '#' and six hex digits.
     */
    public String getLeagueColor() {
        return leagueColor;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    /**
     * This is null when unset. Otherwise new Date(getMatchTime()) gives the kick-off instant.
     */
    public Long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(Long matchTime) {
        this.matchTime = matchTime;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    /**
     * Read each entry with getString("label") and getString("feature"). A missing key yields null
     * from fastjson rather than an exception.
     */
    public List<JSONObject> getData() {
        return data;
    }

    public void setData(List<JSONObject> data) {
        this.data = data;
    }
}
