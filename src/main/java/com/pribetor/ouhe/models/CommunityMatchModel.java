/*
 * Carries just enough of a linked match to list it under an article: its number, league, kickoff
 * time and the two team names. All fields are nullable and there is no logic.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * A match linked to a community article.
 */
public class CommunityMatchModel implements Serializable {
    /**
     * matchId is an Integer here, while the article's own contentId is a Long.
     */
    private Integer matchId;
    /** 赛事编号，如 "周一001" */
    private String matchNo;
    private Integer leagueId;
    private String league;
    /** epoch milliseconds */
    private Long matchTime;
    private String homeTeam;
    private String awayTeam;

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    /**
     * Returns the boxed time. Check for null before passing it where a long is expected, because
     * unboxing null throws NullPointerException.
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
}
