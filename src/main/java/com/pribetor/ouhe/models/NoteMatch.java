/*
 * Holds one match record as a mutable bean, with the default no-arg constructor plus a getter and
 * setter per field; league, both NoteTeams, historyClash, theory, score and options are nested
 * model objects held by reference. Fields are filled one setter at a time, so any field left unset
 * stays null, except hitState, which is a primitive and starts at 0. Nothing here validates,
 * copies or derives a value.
 */
package com.pribetor.ouhe.models;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * Serializable, so Java serialization of a match also serializes every object its fields
 * reference; a non-serializable object in any field makes writeObject throw
 * NotSerializableException.
 */
public class NoteMatch implements Serializable {

    private Long id;

    private Boolean isJc;

    private Boolean isBj;

    private Long time;

    private Status state;

    private NoteLeague league;

    private NoteTeam homeTeam;

    private NoteTeam awayTeam;

    private NoteMatchClash historyClash;

    private String rq;

    private NoteMatchTheory theory;

    private MatchScore score;

    private NoteOptionsModel options;

    /**
     * Held as a mutable JSONObject; getAsianOdds returns this same instance, so a caller that
     * edits the returned map also edits the match.
     */
    private JSONObject asianOdds;

    private String asianOptions;

    /**
     * Boxed, so it reads null until set, unlike hitState below.
     */
    private Integer asianResult;

    /**
     * Primitive int, so it is never null and is 0 on a fresh instance until setHitState is called.
     */
    private int hitState;

    public Integer getAsianResult() {
        return asianResult;
    }

    public void setAsianResult(Integer asianResult) {
        this.asianResult = asianResult;
    }

    public int getHitState() {
        return hitState;
    }

    public void setHitState(int hitState) {
        this.hitState = hitState;
    }

    public JSONObject getAsianOdds() {
        return asianOdds;
    }

    public void setAsianOdds(JSONObject asianOdds) {
        this.asianOdds = asianOdds;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Named getIsJc, so JavaBeans introspection exposes the property as isJc; getIsBj below
     * likewise yields isBj.
     */
    public Boolean getIsJc() {
        return isJc;
    }

    public void setIsJc(Boolean jc) {
        isJc = jc;
    }

    public Boolean getIsBj() {
        return isBj;
    }

    public void setIsBj(Boolean bj) {
        isBj = bj;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Status getState() {
        return state;
    }

    public void setState(Status state) {
        this.state = state;
    }

    public NoteLeague getLeague() {
        return league;
    }

    public void setLeague(NoteLeague league) {
        this.league = league;
    }

    public NoteTeam getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(NoteTeam homeTeam) {
        this.homeTeam = homeTeam;
    }

    public NoteTeam getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(NoteTeam awayTeam) {
        this.awayTeam = awayTeam;
    }

    public NoteMatchClash getHistoryClash() {
        return historyClash;
    }

    public void setHistoryClash(NoteMatchClash historyClash) {
        this.historyClash = historyClash;
    }

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public NoteMatchTheory getTheory() {
        return theory;
    }

    public void setTheory(NoteMatchTheory theory) {
        this.theory = theory;
    }

    public MatchScore getScore() {
        return score;
    }

    public void setScore(MatchScore score) {
        this.score = score;
    }

    public NoteOptionsModel getOptions() {
        return options;
    }

    public void setOptions(NoteOptionsModel options) {
        this.options = options;
    }

    public String getAsianOptions() {
        return asianOptions;
    }

    public void setAsianOptions(String asianOptions) {
        this.asianOptions = asianOptions;
    }
}
