/*
 * Holds one handicap row: a handicap string, a section string and its list of
 * LeagueStandardOddModelDataOdds entries, stored as given. Its fields match
 * LeagueMatchStandardOddsSectionModel, but this constructor takes odds before section.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

public class LeagueStandardOddModelData implements Serializable {
    private String handicap;
    private List<LeagueStandardOddModelDataOdds> odds;
    private String section;

    public LeagueStandardOddModelData(String handicap, List<LeagueStandardOddModelDataOdds> odds, String section) {
        this.handicap = handicap;
        this.odds = odds;
        this.section = section;
    }

    public String getHandicap() {
        return handicap;
    }

    public List<LeagueStandardOddModelDataOdds> getOdds() {
        return odds;
    }

    public String getSection() {
        return section;
    }
}
