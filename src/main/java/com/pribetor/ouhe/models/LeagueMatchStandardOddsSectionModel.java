/*
 * Groups a handicap string and a section string with the LeagueStandardOddModelDataOdds rows that
 * belong to them; it carries the same three values as LeagueStandardOddModelData, but its
 * constructor takes them in a different order.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

public class LeagueMatchStandardOddsSectionModel implements Serializable {
    private String handicap;
    private String section;
    private List<LeagueStandardOddModelDataOdds> odds;

    public LeagueMatchStandardOddsSectionModel(String handicap, String section, List<LeagueStandardOddModelDataOdds> odds) {
        this.handicap = handicap;
        this.section = section;
        this.odds = odds;
    }

    public String getHandicap() {
        return handicap;
    }

    public String getSection() {
        return section;
    }

    public List<LeagueStandardOddModelDataOdds> getOdds() {
        return odds;
    }
}
