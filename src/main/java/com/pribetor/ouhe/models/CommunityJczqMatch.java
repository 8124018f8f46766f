/*
 * Holds one match row with team, league, timing, status, score and viewpoint data. Every field is
 * boxed and filled through setters after the implicit no-argument constructor. It plugs into
 * RecyclerViewSelectionTracker through getKey, which hands the tracker matchId as this item's key.
 */
package com.pribetor.ouhe.models;

import com.pribetor.ouhe.utils.RecyclerViewSelectionTracker;

import java.io.Serializable;
import java.util.List;

/**
 * Overrides neither equals nor hashCode, so two objects with the same matchId are equal only by
 * identity, even though they report the same key.
 */
public class CommunityJczqMatch implements RecyclerViewSelectionTracker.KeyProvider<Long>, Serializable {

    /**
     * Logo values are plain strings; this class neither loads nor validates them.
     */
    private String awayLogo;
    private String awayTeam;
    /**
     * bjMatchNo, jcMatchNo and matchNo are three separate String numbers, each with its own getter
     * and setter, and none is derived from another.
     */
    private String bjMatchNo;
    /**
     * createTime, endTime, matchTime and modifyTime are Long values with no unit conversion here,
     * and any of them may be null.
     */
    private Long createTime;
    private Long endTime;
    private Integer exflag;
    private Integer free;
    private String handicap;
    private String homeLogo;
    private String homeTeam;
    private String issue;
    private String jcMatchNo;
    private String league;
    private String leagueColor;
    private Integer leagueId;
    private Long matchId;
    private String matchNo;
    /**
     * matchState (Integer) and matchStatusName (String) are stored independently, so nothing keeps
     * the name consistent with the number.
     */
    private Integer matchState;
    private String matchStatusName;
    private Long matchTime;
    /**
     * minute is a String, not a number, so it can hold any text; callers must parse it before
     * doing arithmetic.
     */
    private String minute;
    private Long modifyTime;
    private Integer saleStatus;
    private Integer status;
    /**
     * score is also a plain String, and its format is not checked here.
     */
    private String score;

    //胜平负观点
    private NodeMatchViewPoints viewpoints;
    //亚盘数据
    private List<NoteMatchViewPointsAsian> viewpointsAsian;

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getExflag() {
        return exflag;
    }

    public void setExflag(Integer exflag) {
        this.exflag = exflag;
    }

    public Integer getFree() {
        return free;
    }

    public void setFree(Integer free) {
        this.free = free;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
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

    public Integer getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public Long getMatchId() {
        return matchId;
    }

    public void setMatchId(Long matchId) {
        this.matchId = matchId;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }

    public Long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(Long matchTime) {
        this.matchTime = matchTime;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Integer getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(Integer saleStatus) {
        this.saleStatus = saleStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public Integer getMatchState() {
        return matchState;
    }

    public void setMatchState(Integer matchState) {
        this.matchState = matchState;
    }

    public String getMatchStatusName() {
        return matchStatusName;
    }

    public void setMatchStatusName(String matchStatusName) {
        this.matchStatusName = matchStatusName;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getBjMatchNo() {
        return bjMatchNo;
    }

    public void setBjMatchNo(String bjMatchNo) {
        this.bjMatchNo = bjMatchNo;
    }

    public String getJcMatchNo() {
        return jcMatchNo;
    }

    public void setJcMatchNo(String jcMatchNo) {
        this.jcMatchNo = jcMatchNo;
    }

    public NodeMatchViewPoints getViewpoints() {
        return viewpoints;
    }

    /**
     * Stores the reference as given. For Java serialization of this match to succeed, the
     * viewpoints object must itself be serializable.
     */
    public void setViewpoints(NodeMatchViewPoints viewpoints) {
        this.viewpoints = viewpoints;
    }

    public List<NoteMatchViewPointsAsian> getViewpointsAsian() {
        return viewpointsAsian;
    }

    /**
     * The list is kept by reference, and each element must also be serializable when this match is
     * serialized.
     */
    public void setViewpointsAsian(List<NoteMatchViewPointsAsian> viewpointsAsian) {
        this.viewpointsAsian = viewpointsAsian;
    }

    /**
     * Returns matchId unchanged; for example, 1001L gives the key 1001L. A match whose ID was
     * never set reports a null key.
     */
    @Override
    public Long getKey() {
        return this.matchId;
    }
}
