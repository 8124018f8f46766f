/*
 * Holds one entry of a list of featured matches as a mutable bean with a no-arg constructor and a
 * getter and setter per field. Nearly every value, including ids, ranks, handicap and score, is a
 * String, and only matchTime (Long) and matchId (Integer) are typed. Callers must therefore parse
 * any value they compare or compute with. Nothing is validated or derived, and the object is
 * Serializable like the other models.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

//热门赛事 model
public class MatchHotModel implements Serializable {

    /**
     * heat, hot and hotNumber are three independent Strings. No code here keeps them consistent
     * with each other.
     */
    private String heat;
    private String hot;
    private String hotNumber;
    /**
     * leagueId is a String here but an Integer in MatchAnalysisScheduleMatchModel. Joining the two
     * needs a conversion, since "12".equals(12) is false.
     */
    private String leagueId;
    private String league;
    private String leagueColor;
    private String homeTeam;
    private String homeLogo;
    /**
     * Ranks are Strings, so a plain string sort puts "10" before "9". Parse them before ordering
     * teams.
     */
    private String homeRank;
    private String awayTeam;
    private String awayLogo;
    private String awayRank;
    /**
     * handicap and score are kept as raw text with no format enforced. Splitting or parsing them
     * is the reader's job, and both are null until set.
     */
    private String handicap;
    private String score;
    /**
     * matchTime is a boxed Long and matchId an Integer, and both start as null. Unboxing either
     * before it is set throws NullPointerException.
     */
    private Long matchTime;
    private Integer matchId;
    /**
     * jcMatchNo and bjMatchNo are independent Strings, and either one may stay null while the
     * other is set.
     */
    private String jcMatchNo;
    private String bjMatchNo;

    public String getHeat() {
        return heat;
    }

    public String getHot() {
        return hot;
    }

    public String getLeague() {
        return league;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayRank() {
        return awayRank;
    }

    public String getHandicap() {
        return handicap;
    }

    public String getScore() {
        return score;
    }

    public Long getMatchTime() {
        return matchTime;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public String getJcMatchNo() {
        return jcMatchNo;
    }

    public String getBjMatchNo() {
        return bjMatchNo;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getHotNumber() {
        return hotNumber;
    }

    public void setHotNumber(String hotNumber) {
        this.hotNumber = hotNumber;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public void setHomeRank(String homeRank) {
        this.homeRank = homeRank;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public void setAwayRank(String awayRank) {
        this.awayRank = awayRank;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setMatchTime(Long matchTime) {
        this.matchTime = matchTime;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public void setJcMatchNo(String jcMatchNo) {
        this.jcMatchNo = jcMatchNo;
    }

    public void setBjMatchNo(String bjMatchNo) {
        this.bjMatchNo = bjMatchNo;
    }
}
