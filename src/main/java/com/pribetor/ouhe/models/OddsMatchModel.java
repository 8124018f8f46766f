/*
 * Holds one match's odds snapshot and result: initial and current return rates, initial and
 * current win, draw and lose odds, a match time, and each side's team name with its full-time and
 * half-time scores. All fifteen values are fixed by the constructor and only read through getters.
 * Odds, rates and time stay as text, and scores stay as Integer.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class OddsMatchModel implements Serializable {
    private String initReturnRate;
    private String nowReturnRate;
    /**
     * matchTime is a String here, while NoteMatch keeps time as a Long, so any conversion between
     * the two is left to callers.
     */
    private String matchTime;
    private String nowOddsWin;
    private String nowOddsDraw;
    private String nowOddsLose;
    private String initOddsWin;
    private String initOddsDraw;
    private String initOddsLose;
    private String homeTeam;
    /**
     * Scores are boxed Integers and may be null; unboxing a null one into an int throws
     * NullPointerException.
     */
    private Integer homeScore;
    private Integer homeHalfScore;
    private String awayTeam;
    private Integer awayScore;
    private Integer awayHalfScore;

    /**
     * The order is uneven: return rates go initial then current, but odds go current (nowOddsWin,
     * nowOddsDraw, nowOddsLose) then initial, and each side then gives name, full score and half
     * score. The nine leading Strings and the Integer scores let swapped neighbours compile
     * silently.
     */
    public OddsMatchModel(String initReturnRate,String nowReturnRate,String matchTime,String nowOddsWin,String nowOddsDraw,String nowOddsLose,
                          String initOddsWin,String initOddsDraw,String initOddsLose,String homeTeam,Integer homeScore,Integer homeHalfScore,
                          String awayTeam,Integer awayScore,Integer awayHalfScore){
        this.initReturnRate=initReturnRate;
        this.nowReturnRate=nowReturnRate;
        this.matchTime=matchTime;
        this.nowOddsWin=nowOddsWin;
        this.nowOddsDraw=nowOddsDraw;
        this.nowOddsLose=nowOddsLose;
        this.initOddsWin=initOddsWin;
        this.initOddsDraw=initOddsDraw;
        this.initOddsLose=initOddsLose;
        this.homeTeam=homeTeam;
        this.homeScore=homeScore;
        this.homeHalfScore=homeHalfScore;
        this.awayTeam=awayTeam;
        this.awayScore=awayScore;
        this.awayHalfScore=awayHalfScore;
    }

    public String getInitReturnRate() {
        return initReturnRate;
    }

    public String getNowReturnRate() {
        return nowReturnRate;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getNowOddsWin() {
        return nowOddsWin;
    }

    public String getNowOddsDraw() {
        return nowOddsDraw;
    }

    public String getNowOddsLose() {
        return nowOddsLose;
    }

    public String getInitOddsWin() {
        return initOddsWin;
    }

    public String getInitOddsDraw() {
        return initOddsDraw;
    }

    public String getInitOddsLose() {
        return initOddsLose;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public Integer getHomeScore() {
        return homeScore;
    }

    public Integer getHomeHalfScore() {
        return homeHalfScore;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public Integer getAwayScore() {
        return awayScore;
    }

    public Integer getAwayHalfScore() {
        return awayHalfScore;
    }

    /**
     * Quotes string fields but not the Integer scores, e.g. homeTeam='A', homeScore=2.
     */
    @Override
    public String toString() {
        return "OddsMatchModel{" +
                "initReturnRate='" + initReturnRate + '\'' +
                ", nowReturnRate='" + nowReturnRate + '\'' +
                ", matchTime='" + matchTime + '\'' +
                ", nowOddsWin='" + nowOddsWin + '\'' +
                ", nowOddsDraw='" + nowOddsDraw + '\'' +
                ", nowOddsLose='" + nowOddsLose + '\'' +
                ", initOddsWin='" + initOddsWin + '\'' +
                ", initOddsDraw='" + initOddsDraw + '\'' +
                ", initOddsLose='" + initOddsLose + '\'' +
                ", homeTeam='" + homeTeam + '\'' +
                ", homeScore=" + homeScore +
                ", homeHalfScore=" + homeHalfScore +
                ", awayTeam='" + awayTeam + '\'' +
                ", awayScore=" + awayScore +
                ", awayHalfScore=" + awayHalfScore +
                '}';
    }
}
