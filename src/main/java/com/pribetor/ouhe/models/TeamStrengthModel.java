/*
 * Describes one team strength entry: team name, section, a row id, a price kept as text, a team id
 * and a modify time. All six are set once through the constructor and read through getters.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class TeamStrengthModel implements Serializable {
    private String teamName;
    private String section;
    /**
     * A separate value from teamId; the two are stored and returned independently.
     */
    private Integer id;
    /**
     * Kept as a String, so any numeric comparison has to parse it first.
     */
    private String teamPrice;
    private Integer teamId;
    private Long modifyTime;
    public TeamStrengthModel(String teamName,
                             String section,
                             Integer id,
                             String teamPrice,
                             Integer teamId,
                             Long modifyTime){
        this.teamName = teamName;
        this.section = section;
        this.id = id;
        this.teamPrice = teamPrice;
        this.teamId = teamId;
        this.modifyTime = modifyTime;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getSection() {
        return section;
    }

    public Integer getId() {
        return id;
    }

    public String getTeamPrice() {
        return teamPrice;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    /**
     * Prints every field except modifyTime.
     */
    @Override
    public String toString() {
        return "TeamStrengthModel{" +
                "teamName='" + teamName + '\'' +
                ", section='" + section + '\'' +
                ", id=" + id +
                ", teamPrice='" + teamPrice + '\'' +
                ", teamId=" + teamId +
                '}';
    }
}
