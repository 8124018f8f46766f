/*
 * Set-once entry for one listed player (shirt number, name, position and boxed id), held in
 * MatchLineupModel's lineup and backup lists. There are no setters.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class MatchPlayerModel implements Serializable {

    /**
     * The number is a String, so values are kept exactly as given, with no numeric parsing or
     * range check.
     */
    private String number;
    private String name;
    private String position;
    private Long playerId;

    public MatchPlayerModel(String number, String name, String position, Long playerId) {
        this.number = number;
        this.name = name;
        this.position = position;
        this.playerId = playerId;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    public Long getPlayerId() {
        return playerId;
    }

    @Override
    public String toString() {
        // position is printed without quotes, unlike number and name, so a null position shows as
        // position=null rather than position='null'.
        return "MatchPlayerModel{" +
                "number='" + number + '\'' +
                ", name='" + name + '\'' +
                ", position=" + position +
                ", playerId=" + playerId +
                '}';
    }
}
