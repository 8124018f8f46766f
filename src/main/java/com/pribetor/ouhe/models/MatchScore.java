/*
 * Holds home and away goals as Integers that stay null until set. Check before unboxing, as in
 * home 2 minus away 1 giving 1.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * Goals of a note's match.
 */
public class MatchScore implements Serializable {
    private Integer home;
    private Integer away;

    public Integer getHome() {
        return home;
    }

    public void setHome(Integer home) {
        this.home = home;
    }

    public Integer getAway() {
        return away;
    }

    public void setAway(Integer away) {
        this.away = away;
    }
}
