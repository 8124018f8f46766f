/*
 * Describes one scheduled match: league, the two teams with their ids, times, round, season and
 * two flag-like values. It is built in a single fifteen-argument constructor and then exposed
 * through getters only, with no setters, so its state is fixed after construction. toString dumps
 * every field for logging, and the class is Serializable like the other models.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class MatchAnalysisScheduleMatchModel implements Serializable{
    /**
     * An Integer rather than a boolean, so it can be null. Writing if (m.getIsNeutral() == 1)
     * unboxes and throws NullPointerException when the value is null.
     */
    private Integer isNeutral;
    private String fenzu;
    private String leagueColor;
    private String league;
    private Integer leagueId;
    private String awayTeam;
    private Integer awayTeamId;
    private String homeTeam;
    private Integer homeTeamId;
    /**
     * The three timestamps are boxed Long and may be null. Compare them with equals or after a
     * null check, not with ==.
     */
    private Long matchTime;
    private Integer matchId;
    private Long modifyTime;
    private Long createTime;
    private String round;
    private String season;

    /**
     * Parameters alternate String and Integer, and the away team comes before the home team.
     * Passing homeTeam where awayTeam belongs still compiles and silently swaps the two sides.
     * matchTime (Long) directly precedes matchId (Integer), and modifyTime and createTime are both
     * Long, so those pairs are also easy to transpose.
     */
    public MatchAnalysisScheduleMatchModel(Integer isNeutral, String fenzu, String leagueColor, String league, Integer leagueId, String awayTeam, Integer awayTeamId, String homeTeam, Integer homeTeamId, Long matchTime, Integer matchId, Long modifyTime, Long createTime, String round, String season) {
        this.isNeutral = isNeutral;
        this.fenzu = fenzu;
        this.leagueColor = leagueColor;
        this.league = league;
        this.leagueId = leagueId;
        this.awayTeam = awayTeam;
        this.awayTeamId = awayTeamId;
        this.homeTeam = homeTeam;
        this.homeTeamId = homeTeamId;
        this.matchTime = matchTime;
        this.matchId = matchId;
        this.modifyTime = modifyTime;
        this.createTime = createTime;
        this.round = round;
        this.season = season;
    }

    public Integer getIsNeutral() {
        return isNeutral;
    }

    public String getFenzu() {
        return fenzu;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public String getLeague() {
        return league;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public Integer getAwayTeamId() {
        return awayTeamId;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public Integer getHomeTeamId() {
        return homeTeamId;
    }

    public Long getMatchTime() {
        return matchTime;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getRound() {
        return round;
    }

    public String getSeason() {
        return season;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes except round, which prints bare. A null value
        // appears as null either way.
        return "MatchAnalysisScheduleMatchModel{" +
                "isNeutral=" + isNeutral +
                ", fenzu='" + fenzu + '\'' +
                ", leagueColor='" + leagueColor + '\'' +
                ", league='" + league + '\'' +
                ", leagueId=" + leagueId +
                ", awayTeam='" + awayTeam + '\'' +
                ", awayTeamId=" + awayTeamId +
                ", homeTeam='" + homeTeam + '\'' +
                ", homeTeamId=" + homeTeamId +
                ", matchTime=" + matchTime +
                ", matchId=" + matchId +
                ", modifyTime=" + modifyTime +
                ", createTime=" + createTime +
                ", round=" + round +
                ", season='" + season + '\'' +
                '}';
    }
}
