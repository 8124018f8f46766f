/*
 * Holds a league's logo, introduction text and list of TeamStrengthModel entries along with a cup
 * value, all fixed at construction.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

public class LeagueStrengthModel implements Serializable {
    private String leagueLogo;
    private String introduce;
    private List<TeamStrengthModel> list;
    /**
     * A primitive int, unlike the boxed numbers in the other models here, so it can never be null
     * and has no absent state distinct from zero.
     */
    private int cup;

    public LeagueStrengthModel(String leagueLogo, String introduce, List<TeamStrengthModel> list, int cup) {
        this.leagueLogo = leagueLogo;
        this.introduce = introduce;
        this.list = list;
        this.cup = cup;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<TeamStrengthModel> getList() {
        return list;
    }

    public int getCup() {
        return cup;
    }
}
