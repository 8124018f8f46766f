/*
 * Pairs a list of point strings with one Betfair record for serialization and display. Both values
 * are stored as given and exposed through getters only.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

/**
 * 必发数据模型
 */
public class BetfairDistributionModel implements Serializable {

    private List<String> points;
    private Betfair betfair;

    public BetfairDistributionModel(List<String> points, Betfair betfair) {
        this.points = points;
        this.betfair = betfair;
    }

    public List<String> getPoints() {
        return points;
    }

    public Betfair getBetfair() {
        return betfair;
    }

    /**
     * points prints as its List toString, and betfair uses Object.toString because Betfair does
     * not override it.
     */
    @Override
    public String toString() {
        return "BetfairDistributionModel{" +
                "points=" + points +
                ", betfair=" + betfair +
                '}';
    }
}
