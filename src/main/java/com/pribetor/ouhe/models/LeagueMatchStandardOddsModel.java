/*
 * Pairs a list of odds sections with a list of feature strings, both stored as given and returned
 * unchanged.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

public class LeagueMatchStandardOddsModel implements Serializable {

    private List<LeagueMatchStandardOddsSectionModel> standardOdds;
    private List<String> featureArr;

    public LeagueMatchStandardOddsModel(List<LeagueMatchStandardOddsSectionModel> standardOdds, List<String> featureArr) {
        this.standardOdds = standardOdds;
        this.featureArr = featureArr;
    }

    public List<LeagueMatchStandardOddsSectionModel> getStandardOdds() {
        return standardOdds;
    }

    public List<String> getFeatureArr() {
        return featureArr;
    }

    /**
     * Each list contributes its own toString; LeagueMatchStandardOddsSectionModel declares no
     * toString, so its entries print in Object's default class-name-and-hash form, and a null list
     * prints as null.
     */
    @Override
    public String toString() {
        return "LeagueMatchStandardOddsModel{" +
                "standardOdds=" + standardOdds +
                ", featureArr=" + featureArr +
                '}';
    }
}
