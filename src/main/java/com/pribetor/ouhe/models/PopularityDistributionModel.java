/*
 * Bundles odds, vote rates and bet rates for the three outcomes of two groups, rqspf and spf,
 * together with a handicap string and a list of feature strings. All twenty values are set once
 * through the constructor and only read through getters afterwards; toString prints them all. The
 * class is Serializable, so a filled instance can go through Java serialization as a whole.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

public class PopularityDistributionModel implements Serializable {

    /**
     * Fields come in groups of three for each suffix: the odds as text, then a vote rate and a bet
     * rate as boxed Integer that may be null.
     */
    private String rqspf3Odds;
    private Integer rqspf3VoteRate;
    private Integer rqspf3BetRate;
    private String rqspf1Odds;
    private Integer rqspf1VoteRate;
    private Integer rqspf1BetRate;
    private String rqspf0Odds;
    private Integer rqspf0VoteRate;
    private Integer rqspf0BetRate;
    /**
     * The spf groups are declared in the order 0, 1, 3, while the rqspf groups go 3, 1, 0. The
     * constructor parameters follow the same order, so positional arguments must run rqspf 3, 1, 0
     * and then spf 0, 1, 3.
     */
    private String spf0Odds;
    private Integer spf0VoteRate;
    private Integer spf0BetRate;
    private String spf1Odds;
    private Integer spf1VoteRate;
    private Integer spf1BetRate;
    private String spf3Odds;
    private Integer spf3VoteRate;
    private Integer spf3BetRate;
    /**
     * Kept as text; nothing here parses it or checks its format.
     */
    private String handicap;
    /**
     * Held as the same list reference that the constructor received.
     */
    private List<String> featureArr;

    /**
     * The twenty parameters include many neighbouring Integer pairs, so swapping a vote rate with
     * a bet rate still compiles and is stored silently; callers must match the declared order
     * exactly.
     */
    public PopularityDistributionModel(String rqspf3Odds,
                                       Integer rqspf3VoteRate,
                                       Integer rqspf3BetRate,
                                       String rqspf1Odds,
                                       Integer rqspf1VoteRate,
                                       Integer rqspf1BetRate,
                                       String rqspf0Odds,
                                       Integer rqspf0VoteRate,
                                       Integer rqspf0BetRate,
                                       String spf0Odds,
                                       Integer spf0VoteRate,
                                       Integer spf0BetRate,
                                       String spf1Odds,
                                       Integer spf1VoteRate,
                                       Integer spf1BetRate,
                                       String spf3Odds,
                                       Integer spf3VoteRate,
                                       Integer spf3BetRate,
                                       String handicap,
                                       List<String> featureArr) {
        // Each argument is assigned as given, with no null checks and no copy of the list.
        this.rqspf3Odds = rqspf3Odds;
        this.rqspf3VoteRate = rqspf3VoteRate;
        this.rqspf3BetRate = rqspf3BetRate;
        this.rqspf1Odds = rqspf1Odds;
        this.rqspf1VoteRate = rqspf1VoteRate;
        this.rqspf1BetRate = rqspf1BetRate;
        this.rqspf0Odds = rqspf0Odds;
        this.rqspf0VoteRate = rqspf0VoteRate;
        this.rqspf0BetRate = rqspf0BetRate;
        this.spf0Odds = spf0Odds;
        this.spf0VoteRate = spf0VoteRate;
        this.spf0BetRate = spf0BetRate;
        this.spf1Odds = spf1Odds;
        this.spf1VoteRate = spf1VoteRate;
        this.spf1BetRate = spf1BetRate;
        this.spf3Odds = spf3Odds;
        this.spf3VoteRate = spf3VoteRate;
        this.spf3BetRate = spf3BetRate;
        this.handicap = handicap;
        this.featureArr = featureArr;
    }

    public String getRqspf3Odds() {
        return rqspf3Odds;
    }

    /**
     * The rate getters return boxed Integer, so assigning a null result to an int throws
     * NullPointerException.
     */
    public Integer getRqspf3VoteRate() {
        return rqspf3VoteRate;
    }

    public Integer getRqspf3BetRate() {
        return rqspf3BetRate;
    }

    public String getRqspf1Odds() {
        return rqspf1Odds;
    }

    public Integer getRqspf1VoteRate() {
        return rqspf1VoteRate;
    }

    public Integer getRqspf1BetRate() {
        return rqspf1BetRate;
    }

    public String getRqspf0Odds() {
        return rqspf0Odds;
    }

    public Integer getRqspf0VoteRate() {
        return rqspf0VoteRate;
    }

    public Integer getRqspf0BetRate() {
        return rqspf0BetRate;
    }

    public String getSpf0Odds() {
        return spf0Odds;
    }

    public Integer getSpf0VoteRate() {
        return spf0VoteRate;
    }

    public Integer getSpf0BetRate() {
        return spf0BetRate;
    }

    public String getSpf1Odds() {
        return spf1Odds;
    }

    public Integer getSpf1VoteRate() {
        return spf1VoteRate;
    }

    public Integer getSpf1BetRate() {
        return spf1BetRate;
    }

    public String getSpf3Odds() {
        return spf3Odds;
    }

    public Integer getSpf3VoteRate() {
        return spf3VoteRate;
    }

    public Integer getSpf3BetRate() {
        return spf3BetRate;
    }

    /**
     * Returns the handicap string exactly as it was stored, or null if the constructor was given
     * null.
     */
    public String getHandicap() {
        return handicap;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes through it is
     * visible in this model.
     */
    public List<String> getFeatureArr() { return featureArr; }

    /**
     * Prints fields in declaration order, with string values in single quotes and any null shown
     * as null.
     */
    @Override
    public String toString() {
        return "PopularityDistributionModel{" +
                "rqspf3Odds='" + rqspf3Odds + '\'' +
                ", rqspf3VoteRate=" + rqspf3VoteRate +
                ", rqspf3BetRate=" + rqspf3BetRate +
                ", rqspf1Odds='" + rqspf1Odds + '\'' +
                ", rqspf1VoteRate=" + rqspf1VoteRate +
                ", rqspf1BetRate=" + rqspf1BetRate +
                ", rqspf0Odds='" + rqspf0Odds + '\'' +
                ", rqspf0VoteRate=" + rqspf0VoteRate +
                ", rqspf0BetRate=" + rqspf0BetRate +
                ", spf0Odds='" + spf0Odds + '\'' +
                ", spf0VoteRate=" + spf0VoteRate +
                ", spf0BetRate=" + spf0BetRate +
                ", spf1Odds='" + spf1Odds + '\'' +
                ", spf1VoteRate=" + spf1VoteRate +
                ", spf1BetRate=" + spf1BetRate +
                ", spf3Odds='" + spf3Odds + '\'' +
                ", spf3VoteRate=" + spf3VoteRate +
                ", spf3BetRate=" + spf3BetRate +
                ", handicap='" + handicap + '\'' +
                ", featureArr=" + featureArr +
                '}';
    }
}
