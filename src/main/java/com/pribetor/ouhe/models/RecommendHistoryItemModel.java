/*
 * Holds one row of the AI recommendation lists as a plain serializable bean that is filled through
 * setters and read back through getters. Not every row is a match. Rows with a negative hit stand
 * for the list's title or an empty state, so a reader should check hit before treating a row as a
 * match. Most fields are boxed types or lists and stay null until set.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

/**
 * A recommended match of the AI recommendation (盘口提醒) lists.
 */
public class RecommendHistoryItemModel implements Serializable {
    /**
     * This field is boxed, so it is null until set, and unboxing it into an int then throws
     * NullPointerException.
     */
    private Integer matchId;
    /** starts with the match day as yyyyMMdd */
    private String matchNo;
    /** 竞彩编号 */
    private String jcMatchNo;
    /** 北单编号 */
    private String bjMatchNo;
    private String leagueName;
    /** e.g. "#FF0000" */
    private String leagueColor;
    /** epoch milliseconds */
    private Long matchTime;
    private String homeTeam;
    private String awayTeam;
    private String homeLogo;
    private String awayLogo;
    /** 主队实力区间, may end in "+" or "-" */
    private String homeSection;
    /** 客队实力区间, may end in "+" or "-" */
    private String awaySection;
    /**
     * The handicap is kept as text and is not parsed or checked here.
     */
    private String handicap;
    /** "home:away"; set once the match is over */
    private String score;
    /**
     * No list is created here, so tags, recommendOptions and the other lists stay null until set,
     * and a reader must allow for that before iterating.
     */
    private List<String> tags;
    /**
     * The team is stored as a name string with no link to homeTeam or awayTeam, so telling which
     * side it is means comparing the strings.
     */
    private String recommendTeam;
    private List<String> recommendOptions;
    /** true when the recommendation is unlocked */
    private Boolean hasPermission;
    /** 1 荐中, 2 未中, 3 走盘; negative values mark the list's title and empty rows */
    private Integer hit;

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    /**
     * To get the match day, take the first eight characters. A value shorter than eight characters
     * would make substring(0, 8) throw.
     */
    public String getMatchNo() {
        return matchNo;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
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

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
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
     * This returns the value exactly as stored, including any trailing "+" or "-". Strip that sign
     * before treating the rest as a number.
     */
    public String getHomeSection() {
        return homeSection;
    }

    public void setHomeSection(String homeSection) {
        this.homeSection = homeSection;
    }

    public String getAwaySection() {
        return awaySection;
    }

    public void setAwaySection(String awaySection) {
        this.awaySection = awaySection;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    /**
     * To read the two goals, split at ':'. For example, "2:1" gives home 2 and away 1. Before the
     * end the value is null, so check for null before splitting.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getRecommendTeam() {
        return recommendTeam;
    }

    public void setRecommendTeam(String recommendTeam) {
        this.recommendTeam = recommendTeam;
    }

    public List<String> getRecommendOptions() {
        return recommendOptions;
    }

    public void setRecommendOptions(List<String> recommendOptions) {
        this.recommendOptions = recommendOptions;
    }

    /**
     * This may be null. Boolean.TRUE.equals(getHasPermission()) treats a null as locked instead of
     * throwing on unboxing.
     */
    public Boolean getHasPermission() {
        return hasPermission;
    }

    public void setHasPermission(Boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    /**
     * Compare the value with equals or check for null first. A null hit matches none of 1, 2, 3 or
     * the negative marker values.
     */
    public Integer getHit() {
        return hit;
    }

    public void setHit(Integer hit) {
        this.hit = hit;
    }
}
