/*
 * Holds a list of LeagueStandardOddModelData rows together with one returnRateSection string, both
 * stored and returned by reference with no validation.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

public class LeagueStandardOddModel implements Serializable {
    private List<LeagueStandardOddModelData> data;
    private String returnRateSection;

    public LeagueStandardOddModel(List<LeagueStandardOddModelData> data, String returnRateSection) {
        this.data = data;
        this.returnRateSection = returnRateSection;
    }

    public List<LeagueStandardOddModelData> getData() {
        return data;
    }

    public String getReturnRateSection() {
        return returnRateSection;
    }
}
