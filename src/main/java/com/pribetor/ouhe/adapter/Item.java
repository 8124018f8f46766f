/*
 * One child row held as plain values: the constructor sets every field and the getters return
 * them, with no setters.
 */
package com.pribetor.ouhe.adapter;

import java.util.Map;

/**
 * Child row of ExpandableListAdapter: one match. odds maps a handicap (rq1 or rq2) to its
 * win/draw/lose odds under "w", "d" and "l".
 */
public class Item {
    private String matchId;
    private String league;
    private String homeTeam;
    private String awayTeam;
    private String rq1;
    private String rq2;
    /**
     * Only rq1 has this flag; rq2 has no counterpart.
     */
    private boolean rq1DanGuan;
    private Map<String, Map<String, String>> odds;

    /**
     * No argument is checked; null is stored as given and returned by the matching getter.
     */
    public Item(String matchId, String league, String homeTeam, String awayTeam, String rq1, String rq2,
                boolean rq1DanGuan, Map<String, Map<String, String>> odds) {
        this.matchId = matchId;
        this.league = league;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.rq1 = rq1;
        this.rq2 = rq2;
        this.rq1DanGuan = rq1DanGuan;
        // Keeps the caller's map, not a copy, and getOdds returns that same map, so a change made
        // through either reference shows in this Item.
        this.odds = odds;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getLeague() {
        return league;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public String getRq1() {
        return rq1;
    }

    public String getRq2() {
        return rq2;
    }

    public boolean isRq1DanGuan() {
        return rq1DanGuan;
    }

    public Map<String, Map<String, String>> getOdds() {
        return odds;
    }
}
