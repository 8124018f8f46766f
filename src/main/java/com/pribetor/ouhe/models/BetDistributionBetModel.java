/*
 * Read-only Serializable holder for one bet-distribution entry. It takes eight values through the
 * constructor and exposes them through getters only, with no setters or derived logic.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

public class BetDistributionBetModel implements Serializable {

    private String handicap;
    private String rqspf0;
    private String rqspf1;
    private String rqspf3;
    private String feature;
    private String coldStroke;
    private FootballColdHot footballColdHot;
    private List<OddsHis> oddsHis;

    /**
     * Arguments are positional. The four String parameters after handicap (rqspf0, rqspf1, rqspf3,
     * feature) and coldStroke share one type, so passing them in the wrong order still compiles.
     */
    public BetDistributionBetModel(String handicap, String rqspf0, String rqspf1, String rqspf3, String feature, String coldStroke, FootballColdHot footballColdHot, List<OddsHis> oddsHis) {
        this.handicap = handicap;
        this.rqspf0 = rqspf0;
        this.rqspf1 = rqspf1;
        this.rqspf3 = rqspf3;
        this.feature = feature;
        this.coldStroke = coldStroke;
        this.footballColdHot = footballColdHot;
        // The oddsHis list reference is kept as passed, so the caller and this object share the
        // same list instance.
        this.oddsHis = oddsHis;
    }

    public String getHandicap() {
        return handicap;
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

    public String getFeature() {
        return feature;
    }

    public String getColdStroke() {
        return coldStroke;
    }

    public FootballColdHot getFootballColdHot() {
        return footballColdHot;
    }

    public List<OddsHis> getOddsHis() {
        return oddsHis;
    }

    /**
     * Strings are printed in single quotes; footballColdHot and each OddsHis element use their own
     * toString.
     */
    @Override
    public String toString() {
        return "BetDistributionBetModel{" +
                "handicap='" + handicap + '\'' +
                ", rqspf0='" + rqspf0 + '\'' +
                ", rqspf1='" + rqspf1 + '\'' +
                ", rqspf3='" + rqspf3 + '\'' +
                ", feature='" + feature + '\'' +
                ", coldStroke='" + coldStroke + '\'' +
                ", footballColdHot=" + footballColdHot +
                ", oddsHis=" + oddsHis +
                '}';
    }
}
