/*
 * Set-once record of one injured or unavailable player, held in MatchLineupModel's injury lists:
 * name, reason text and a boxed player id. All three are fixed by the constructor and read only
 * through getters.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class MatchPlayerInjuryModel implements Serializable {

    private String name;
    private String reason;
    private Long playerId;

    public MatchPlayerInjuryModel(String name, String reason, Long playerId) {
        this.name = name;
        this.reason = reason;
        this.playerId = playerId;
    }

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }

    public Long getPlayerId() {
        return playerId;
    }

    @Override
    public String toString() {
        // name and reason are quoted but playerId is not, so a null name prints as name='null'
        // while a null id prints bare as playerId=null.
        return "MatchPlayerInjuryModel{" +
                "name='" + name + '\'' +
                ", reason='" + reason + '\'' +
                ", playerId=" + playerId +
                '}';
    }
}
