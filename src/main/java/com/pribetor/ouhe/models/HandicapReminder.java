/*
 * Holds one handicap reminder record: the constructor receives all nineteen values in a single
 * call, and each getter returns its field unchanged. There are no setters, defaults, checks or
 * derived values, so whatever the caller passes, null included, is exactly what later readers see.
 * Instances are Serializable, which only succeeds if the lists handed in are serializable too.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

public class HandicapReminder implements Serializable {
    private String leagueName;
    private String awayLogo;
    private String awayTeam;
    private Integer leagueId;
    private String leagueColor;
    private String handicap;
    private Boolean hasPermission;
    private String homeTeam;
    private Long matchTime;
    private String homeLogo;
    /**
     * Stored by reference, not copied; the same holds for recommendOptions.
     */
    private List<String> tags;
    private String recommendTeam;
    private List<String> recommendOptions;
    private Integer matchId;
    private String jcMatchNo;
    private String bjMatchNo;
    private String homeSection;
    private String awaySection;
    private Integer theoryLevel;

    /**
     * Arguments map one-to-one onto the fields in declaration order, so positional callers must
     * keep that order; swapping two String arguments, such as homeTeam and awayTeam, still
     * compiles.
     */
    public HandicapReminder(String leagueName, String awayLogo, String awayTeam, Integer leagueId, String leagueColor, String handicap, Boolean hasPermission, String homeTeam, Long matchTime, String homeLogo, List<String> tags, String recommendTeam, List<String> recommendOptions, Integer matchId, String jcMatchNo, String bjMatchNo, String homeSection, String awaySection, Integer theoryLevel) {
        this.leagueName = leagueName;
        this.awayLogo = awayLogo;
        this.awayTeam = awayTeam;
        this.leagueId = leagueId;
        this.leagueColor = leagueColor;
        this.handicap = handicap;
        this.hasPermission = hasPermission;
        this.homeTeam = homeTeam;
        this.matchTime = matchTime;
        this.homeLogo = homeLogo;
        this.tags = tags;
        this.recommendTeam = recommendTeam;
        this.recommendOptions = recommendOptions;
        this.matchId = matchId;
        this.jcMatchNo = jcMatchNo;
        this.bjMatchNo = bjMatchNo;
        this.homeSection = homeSection;
        this.awaySection = awaySection;
        this.theoryLevel = theoryLevel;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public String getHandicap() {
        return handicap;
    }

    /**
     * Returns the boxed value, which may be null; using it directly in a boolean condition would
     * then throw NullPointerException on unboxing.
     */
    public Boolean getHasPermission() {
        return hasPermission;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public Long getMatchTime() {
        return matchTime;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    /**
     * Hands back the stored list itself, so edits made through it change this object's state.
     */
    public List<String> getTags() {
        return tags;
    }

    public String getRecommendTeam() {
        return recommendTeam;
    }

    public List<String> getRecommendOptions() {
        return recommendOptions;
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

    public String getHomeSection() {
        return homeSection;
    }

    public String getAwaySection() {
        return awaySection;
    }

    public Integer getTheoryLevel() {
        return theoryLevel;
    }
}
