/*
 * Holds a single odds entry made of a return rate, three odds values and an integer type, all set
 * once in the constructor and only read afterwards.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class LeagueStandardOddModelDataOdds implements Serializable {

    private String returnRate;
    /**
     * The odds and the return rate are kept as strings, so any arithmetic on them needs parsing by
     * the caller.
     */
    private String odds3;
    private String odds1;
    private String odds0;
    private Integer type;

    public LeagueStandardOddModelDataOdds(String returnRate, String odds3, String odds1, String odds0, Integer type) {
        this.returnRate = returnRate;
        this.odds3 = odds3;
        this.odds1 = odds1;
        this.odds0 = odds0;
        this.type = type;
    }

    public String getReturnRate() {
        return returnRate;
    }

    public String getOdds3() {
        return odds3;
    }

    public String getOdds1() {
        return odds1;
    }

    public String getOdds0() {
        return odds0;
    }

    public Integer getType() {
        return type;
    }
}
