/*
 * Describes one match with its league, time, state, teams, scores, handicap and viewpoint lists,
 * as nullable fields with plain getters and setters and no logic. The state is kept twice, as a
 * code and as display text. The handicap is also kept twice, at top level and in AsianOdds.
 * Neither pair is derived from the other here, so each half needs its own setter call.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

/**
 * The match an analysis page shows; MatchService holds the current one.
 */
public class MatchModel implements Serializable {
    private Integer matchId;
    /** 赛事编号，如 "周一001" */
    private String matchNo;
    private Integer leagueId;
    /** the league center page type */
    private Integer leagueType;
    private String league;
    private String season;
    private String round;
    /** epoch milliseconds */
    private Long matchTime;
    /** 0 未开始, 1 进行中, 2 完场, 3 延期, 4 腰斩, 5 中断, 6 取消 */
    private Integer matchState;
    /** state text as shown */
    private String matchStateShow;
    /**
     * Team ids and team names are separate fields, and nothing here checks that they match.
     */
    private Integer homeTeamId;
    private String homeTeam;
    private String homeLogo;
    private Integer awayTeamId;
    private String awayTeam;
    private String awayLogo;
    /** "home:away" */
    private String score;
    /** "home:away" */
    private String halfScore;
    /**
     * This top-level handicap is independent of asianOdds.handicap, so setting one leaves the
     * other unchanged.
     */
    private String handicap;
    /**
     * asianOdds may be null, so reading its handicap needs a null check on asianOdds first.
     */
    private AsianOdds asianOdds;
    private NodeMatchViewPoints viewpoints;
    /**
     * viewpointsAsian is a list, while viewpoints is a single object. Both getters return the held
     * references.
     */
    private List<NoteMatchViewPointsAsian> viewpointsAsian;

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

    public Integer getLeagueType() {
        return leagueType;
    }

    public void setLeagueType(Integer leagueType) {
        this.leagueType = leagueType;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public Long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(Long matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * A check for a final result must test for 2 alone. A test like matchState >= 2 would also
     * take in postponed and cancelled matches. Compare by value, since the code may be null.
     */
    public Integer getMatchState() {
        return matchState;
    }

    public void setMatchState(Integer matchState) {
        this.matchState = matchState;
    }

    public String getMatchStateShow() {
        return matchStateShow;
    }

    public void setMatchStateShow(String matchStateShow) {
        this.matchStateShow = matchStateShow;
    }

    public Integer getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(Integer homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public Integer getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(Integer awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    /**
     * Splitting "2:1" on ":" gives ["2", "1"], so home is index 0 and away is index 1, each read
     * with Integer.parseInt. A null score makes split throw, and "" yields a single empty part.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Uses the same "home:away" format, held separately from score and not derived from it.
     */
    public String getHalfScore() {
        return halfScore;
    }

    public void setHalfScore(String halfScore) {
        this.halfScore = halfScore;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public AsianOdds getAsianOdds() {
        return asianOdds;
    }

    public void setAsianOdds(AsianOdds asianOdds) {
        this.asianOdds = asianOdds;
    }

    public NodeMatchViewPoints getViewpoints() {
        return viewpoints;
    }

    public void setViewpoints(NodeMatchViewPoints viewpoints) {
        this.viewpoints = viewpoints;
    }

    public List<NoteMatchViewPointsAsian> getViewpointsAsian() {
        return viewpointsAsian;
    }

    public void setViewpointsAsian(List<NoteMatchViewPointsAsian> viewpointsAsian) {
        this.viewpointsAsian = viewpointsAsian;
    }

    /**
     * Asian handicap odds of the match.
     */
    public static class AsianOdds implements Serializable {
        /**
         * The only field of AsianOdds. Because the class is static and nested, it needs no
         * MatchModel instance, so it can be built and set on its own.
         */
        private String handicap;

        public String getHandicap() {
            return handicap;
        }

        public void setHandicap(String handicap) {
            this.handicap = handicap;
        }
    }
}
