/*
 * Describes one league with its name, logo, introduction text, continent id and name, and two
 * Boolean flags; all eight values are fixed at construction and read back through getters.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class LeagueModel implements Serializable {
    private String leagueName;
    private Integer continentId;
    private String leagueLogo;
    /**
     * Read through getFree, not getIsFree, while toString labels it isFree.
     */
    private Boolean isFree;
    private String introduce;
    private Integer leagueId;
    private String continentName;
    private Boolean tryout;

    /**
     * Stores every argument as given; Boolean and Integer fields stay null if null is passed, so
     * callers unboxing getFree or getTryout must check first.
     */
    public LeagueModel(String leagueName, Integer continentId, String leagueLogo, Boolean isFree, String introduce, Integer leagueId, String continentName, Boolean tryout) {
        this.leagueName = leagueName;
        this.continentId = continentId;
        this.leagueLogo = leagueLogo;
        this.isFree = isFree;
        this.introduce = introduce;
        this.leagueId = leagueId;
        this.continentName = continentName;
        this.tryout = tryout;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public Integer getContinentId() {
        return continentId;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public Boolean getFree() {
        return isFree;
    }

    public String getIntroduce() {
        return introduce;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public String getContinentName() {
        return continentName;
    }

    public Boolean getTryout() {
        return tryout;
    }

    /**
     * Wraps the String fields in single quotes and leaves numbers and flags bare, so a null name
     * prints as 'null' and a null flag as null.
     */
    @Override
    public String toString() {
        return "LeagueModel{" +
                "leagueName='" + leagueName + '\'' +
                ", continentId=" + continentId +
                ", leagueLogo='" + leagueLogo + '\'' +
                ", isFree=" + isFree +
                ", introduce='" + introduce + '\'' +
                ", leagueId=" + leagueId +
                ", continentName='" + continentName + '\'' +
                ", tryout=" + tryout +
                '}';
    }
}
