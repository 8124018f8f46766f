/*
 * Gathers every part of a match analysis into one object: six match lists, two schedule lists,
 * three result lists, two rank records and six goal tallies. The constructor takes all nineteen
 * parts positionally, and the getters return each part by reference, so the lists are shared with
 * whoever built or reads the object. Nothing here computes or cross-checks values; homeMatchGoals,
 * for instance, is not derived from homeMatch.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

public class MatchAnalysisModel implements Serializable {
    /**
     * The match lists come in pairs: homeMatch and homeHomeMatch, awayMatch and awayAwayMatch,
     * clashMatch and clashHomeMatch. Each list has a matching goals field declared below.
     */
    private List<MatchAnalysisMatchModel> clashHomeMatch;
    /**
     * Both schedule lists use MatchAnalysisScheduleMatchModel rather than MatchAnalysisMatchModel.
     */
    private List<MatchAnalysisScheduleMatchModel> homeScheduleMatch;
    private List<MatchAnalysisMatchModel> awayMatch;
    private List<MatchAnalysisMatchModel> awayAwayMatch;
    /**
     * Rank records are single objects, not lists, and either may be null.
     */
    private MatchAnalysisRankModel homeRank;
    private List<MatchAnalysisMatchModel> homeHomeMatch;
    /**
     * The away, home and clash result lists hold MatchAnalysisMatchResultModel team/result pairs.
     */
    private List<MatchAnalysisMatchResultModel> awayResult;
    private List<MatchAnalysisMatchResultModel> homeResult;
    private List<MatchAnalysisMatchResultModel> clashResult;
    private MatchAnalysisRankModel awayRank;
    private List<MatchAnalysisMatchModel> homeMatch;
    private List<MatchAnalysisScheduleMatchModel> awayScheduleMatch;
    private List<MatchAnalysisMatchModel> clashMatch;
    /**
     * Six goal tallies, one for each match list, named after that list.
     */
    private MatchAnalysisGoalsModel homeHomeMatchGoals;
    private MatchAnalysisGoalsModel homeMatchGoals;
    private MatchAnalysisGoalsModel awayMatchGoals;
    private MatchAnalysisGoalsModel awayAwayMatchGoals;
    private MatchAnalysisGoalsModel clashMatchGoals;
    private MatchAnalysisGoalsModel clashHomeMatchGoals;

    /**
     * Parameters follow the field declaration order, and several neighbours share a type, such as
     * the six MatchAnalysisGoalsModel parameters at the end or awayResult, homeResult and
     * clashResult, so swapping any of them compiles and quietly mislabels data.
     */
    public MatchAnalysisModel(List<MatchAnalysisMatchModel> clashHomeMatch, List<MatchAnalysisScheduleMatchModel> homeScheduleMatch, List<MatchAnalysisMatchModel> awayMatch, List<MatchAnalysisMatchModel> awayAwayMatch, MatchAnalysisRankModel homeRank, List<MatchAnalysisMatchModel> homeHomeMatch, List<MatchAnalysisMatchResultModel> awayResult, List<MatchAnalysisMatchResultModel> homeResult, List<MatchAnalysisMatchResultModel> clashResult, MatchAnalysisRankModel awayRank, List<MatchAnalysisMatchModel> homeMatch, List<MatchAnalysisScheduleMatchModel> awayScheduleMatch, List<MatchAnalysisMatchModel> clashMatch, MatchAnalysisGoalsModel homeHomeMatchGoals, MatchAnalysisGoalsModel homeMatchGoals, MatchAnalysisGoalsModel awayMatchGoals, MatchAnalysisGoalsModel awayAwayMatchGoals, MatchAnalysisGoalsModel clashMatchGoals, MatchAnalysisGoalsModel clashHomeMatchGoals) {
        // Each assignment keeps the caller's reference, so later changes to a passed list show
        // through the matching getter, and null stays null.
        this.clashHomeMatch = clashHomeMatch;
        this.homeScheduleMatch = homeScheduleMatch;
        this.awayMatch = awayMatch;
        this.awayAwayMatch = awayAwayMatch;
        this.homeRank = homeRank;
        this.homeHomeMatch = homeHomeMatch;
        this.awayResult = awayResult;
        this.homeResult = homeResult;
        this.clashResult = clashResult;
        this.awayRank = awayRank;
        this.homeMatch = homeMatch;
        this.awayScheduleMatch = awayScheduleMatch;
        this.clashMatch = clashMatch;
        this.homeHomeMatchGoals = homeHomeMatchGoals;
        this.homeMatchGoals = homeMatchGoals;
        this.awayMatchGoals = awayMatchGoals;
        this.awayAwayMatchGoals = awayAwayMatchGoals;
        this.clashMatchGoals = clashMatchGoals;
        this.clashHomeMatchGoals = clashHomeMatchGoals;
    }

    /**
     * Like every getter here, this returns the stored reference; callers iterating it must handle
     * null if the constructor was given null.
     */
    public List<MatchAnalysisMatchModel> getClashHomeMatch() {
        return clashHomeMatch;
    }

    public List<MatchAnalysisScheduleMatchModel> getHomeScheduleMatch() {
        return homeScheduleMatch;
    }

    public List<MatchAnalysisMatchModel> getAwayMatch() {
        return awayMatch;
    }

    public List<MatchAnalysisMatchModel> getAwayAwayMatch() {
        return awayAwayMatch;
    }

    public MatchAnalysisRankModel getHomeRank() {
        return homeRank;
    }

    public List<MatchAnalysisMatchModel> getHomeHomeMatch() {
        return homeHomeMatch;
    }

    public List<MatchAnalysisMatchResultModel> getAwayResult() {
        return awayResult;
    }

    public List<MatchAnalysisMatchResultModel> getHomeResult() {
        return homeResult;
    }

    public List<MatchAnalysisMatchResultModel> getClashResult() {
        return clashResult;
    }

    public MatchAnalysisRankModel getAwayRank() {
        return awayRank;
    }

    public List<MatchAnalysisMatchModel> getHomeMatch() {
        return homeMatch;
    }

    public List<MatchAnalysisScheduleMatchModel> getAwayScheduleMatch() {
        return awayScheduleMatch;
    }

    public List<MatchAnalysisMatchModel> getClashMatch() {
        return clashMatch;
    }

    public MatchAnalysisGoalsModel getHomeHomeMatchGoals() {
        return homeHomeMatchGoals;
    }

    public MatchAnalysisGoalsModel getHomeMatchGoals() {
        return homeMatchGoals;
    }

    public MatchAnalysisGoalsModel getAwayMatchGoals() {
        return awayMatchGoals;
    }

    public MatchAnalysisGoalsModel getAwayAwayMatchGoals() {
        return awayAwayMatchGoals;
    }

    public MatchAnalysisGoalsModel getClashMatchGoals() {
        return clashMatchGoals;
    }

    public MatchAnalysisGoalsModel getClashHomeMatchGoals() {
        return clashHomeMatchGoals;
    }

    /**
     * Concatenates all nineteen parts in constructor order. Lists print through their elements'
     * toString, so match, goal and result entries show their fields, while schedule and rank
     * entries print however their own classes define toString.
     */
    @Override
    public String toString() {
        return "MatchAnalysisModel{" +
                "clashHomeMatch=" + clashHomeMatch +
                ", homeScheduleMatch=" + homeScheduleMatch +
                ", awayMatch=" + awayMatch +
                ", awayAwayMatch=" + awayAwayMatch +
                ", homeRank=" + homeRank +
                ", homeHomeMatch=" + homeHomeMatch +
                ", awayResult=" + awayResult +
                ", homeResult=" + homeResult +
                ", clashResult=" + clashResult +
                ", awayRank=" + awayRank +
                ", homeMatch=" + homeMatch +
                ", awayScheduleMatch=" + awayScheduleMatch +
                ", clashMatch=" + clashMatch +
                ", homeHomeMatchGoals=" + homeHomeMatchGoals +
                ", homeMatchGoals=" + homeMatchGoals +
                ", awayMatchGoals=" + awayMatchGoals +
                ", awayAwayMatchGoals=" + awayAwayMatchGoals +
                ", clashMatchGoals=" + clashMatchGoals +
                ", clashHomeMatchGoals=" + clashHomeMatchGoals +
                '}';
    }
}
