/*
 * Holds seven string values in three groups (spf, rqspf and handicap), fixed by the constructor
 * and read through getters, with no parsing or validation.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * 冷热分析
 */
public class FootballColdHot implements Serializable {

    //胜平负
    private String spf0;
    /**
     * The suffixes 0, 1 and 3 are kept as three separate fields, no other suffix exists, and the
     * rqspf group uses the same three.
     */
    private String spf1;
    private String spf3;

    //让球
    private String rqspf0;
    private String rqspf1;
    private String rqspf3;

    //盘口
    private String handicap;

    public FootballColdHot(String spf0, String spf1, String spf3, String rqspf0, String rqspf1, String rqspf3, String handicap) {
        this.spf0 = spf0;
        this.spf1 = spf1;
        this.spf3 = spf3;
        this.rqspf0 = rqspf0;
        this.rqspf1 = rqspf1;
        this.rqspf3 = rqspf3;
        this.handicap = handicap;
    }

    public String getSpf0() {
        return spf0;
    }

    public String getSpf1() {
        return spf1;
    }

    public String getSpf3() {
        return spf3;
    }

    public String getRqspf0() {
        return rqspf0;
    }

    public String getRqspf1() {
        return rqspf1;
    }

    public String getRqspf3() {
        return rqspf3;
    }

    public String getHandicap() {
        return handicap;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field prints as 'null' and cannot be told
        // apart from the text null.
        return "FootballColdHot{" +
                "spf0='" + spf0 + '\'' +
                ", spf1='" + spf1 + '\'' +
                ", spf3='" + spf3 + '\'' +
                ", rqspf0='" + rqspf0 + '\'' +
                ", rqspf1='" + rqspf1 + '\'' +
                ", rqspf3='" + rqspf3 + '\'' +
                ", handicap='" + handicap + '\'' +
                '}';
    }
}
