/*
 * Describes one match for the golden pointer list and the home triangle cards, with both lottery
 * numbering schemes, score text, hit state and the per-option distribution. The hit display
 * depends on two fields together: stateType must be 0 for the icon to appear at all, and doubleHit
 * then tells a hit from a miss. Every field is a boxed type, a String or a list, so any of them
 * may be null until set.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

/**
 * A match of the golden pointer (黄金指针) list and the home page triangle cards.
 */
public class TriangleMatchModel implements Serializable {
    /**
     * This field is boxed, so it is null until set.
     */
    private Integer matchId;
    private String league;
    /** e.g. "#FF0000" */
    private String leagueColor;
    /** epoch milliseconds */
    private Long matchTime;
    /** 竞彩编号 */
    private String jcMatchNo;
    /** 北单编号 */
    private String bjMatchNo;
    private String homeTeam;
    private String awayTeam;
    private String homeLogo;
    private String awayLogo;
    /**
     * Both scores are kept as text, so they must be parsed before any arithmetic or comparison
     * between the two sides.
     */
    private String homeScore;
    private String awayScore;
    /** the hit icon shows only when this is 0 */
    private Integer stateType;
    /** 1 hit, other non-zero values missed */
    private Integer doubleHit;
    /** three entries, or fewer when locked */
    private List<DistributionModel> distribution;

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

    public String getLeagueColor() {
        return leagueColor;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public Long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(Long matchTime) {
        this.matchTime = matchTime;
    }

    public String getJcMatchNo() {
        return jcMatchNo;
    }

    public void setJcMatchNo(String jcMatchNo) {
        this.jcMatchNo = jcMatchNo;
    }

    public String getBjMatchNo() {
        return bjMatchNo;
    }

    public void setBjMatchNo(String bjMatchNo) {
        this.bjMatchNo = bjMatchNo;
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

    public String getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    /**
     * Use equals, or check for null, before testing against 0, because unboxing a null Integer
     * throws NullPointerException.
     */
    public Integer getStateType() {
        return stateType;
    }

    public void setStateType(Integer stateType) {
        this.stateType = stateType;
    }

    /**
     * A value of 0, or null, is neither a hit nor a miss under the rule on the field.
     */
    public Integer getDoubleHit() {
        return doubleHit;
    }

    public void setDoubleHit(Integer doubleHit) {
        this.doubleHit = doubleHit;
    }

    /**
     * Index only up to size() - 1 rather than assuming three entries. For example, on a locked
     * list of one entry, get(2) throws IndexOutOfBoundsException.
     */
    public List<DistributionModel> getDistribution() {
        return distribution;
    }

    public void setDistribution(List<DistributionModel> distribution) {
        this.distribution = distribution;
    }
}
