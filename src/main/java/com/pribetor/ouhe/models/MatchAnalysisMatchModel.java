/*
 * Describes one past match through its league, team names and ids, scores, match time and match
 * id, all readable only through getters.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * No constructor or setters are declared, so the implicit no-argument constructor leaves all ten
 * fields null; they can only be filled by code that writes private fields directly, such as
 * reflection-based deserialization.
 */
public class MatchAnalysisMatchModel implements Serializable {
    private String league;
    private Integer leagueId;
    /**
     * Boxed and possibly null; callers adding or comparing the two scores must check before
     * unboxing.
     */
    private Integer homeScore;
    private Integer awayScore;
    private String homeTeam;
    private String awayTeam;
    private Integer homeTeamId;
    private Integer awayTeamId;
    private Long matchTime;
    private Integer matchId;

    public String getLeague() {
        return league;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public Integer getHomeScore() {
        return homeScore;
    }

    public Integer getAwayScore() {
        return awayScore;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public Integer getHomeTeamId() {
        return homeTeamId;
    }

    public Integer getAwayTeamId() {
        return awayTeamId;
    }

    public Long getMatchTime() {
        return matchTime;
    }

    public Integer getMatchId() {
        return matchId;
    }

    @Override
    public String toString() {
        return "MatchAnalysisMatchModel{" +
                "league='" + league + '\'' +
                ", leagueId=" + leagueId +
                ", homeScore=" + homeScore +
                ", awayScore=" + awayScore +
                ", homeTeam='" + homeTeam + '\'' +
                ", awayTeam='" + awayTeam + '\'' +
                ", homeTeamId=" + homeTeamId +
                ", awayTeamId=" + awayTeamId +
                ", matchTime=" + matchTime +
                ", matchId=" + matchId +
                '}';
    }
}
