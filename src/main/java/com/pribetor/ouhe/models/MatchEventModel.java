/*
 * Records one in-match event: a side flag, an Integer type code, a time string and up to two
 * player names. Unlike the rank and schedule models it has both an all-field constructor and a
 * no-arg constructor with setters, so it can be built in one call or filled field by field.
 * toString prints all five fields.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class MatchEventModel implements Serializable{
    /**
     * isHome and type are Integer codes that this class never interprets. Both may be null, and
     * unboxing a null throws NullPointerException.
     */
    private Integer isHome;
    private Integer type;
    /**
     * happenTime is a String, so sorting events on it is lexical. "9" sorts after "45" because '9'
     * > '4', so parse it to a number before ordering events chronologically.
     */
    private String happenTime;
    private String player;
    private String assistPlayer;

    public MatchEventModel(Integer isHome, Integer type, String happenTime, String player, String assistPlayer) {
        this.isHome = isHome;
        this.type = type;
        this.happenTime = happenTime;
        this.player = player;
        this.assistPlayer = assistPlayer;
    }

    /**
     * Leaves every field null. Each getter returns null until the matching setter has been called.
     */
    public MatchEventModel() {
    }

    public Integer getIsHome() {
        return isHome;
    }

    public Integer getType() {
        return type;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public String getPlayer() {
        return player;
    }

    public String getAssistPlayer() {
        return assistPlayer;
    }

    public void setIsHome(Integer isHome) {
        this.isHome = isHome;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public void setAssistPlayer(String assistPlayer) {
        this.assistPlayer = assistPlayer;
    }

    @Override
    public String toString() {
        // Prints null fields as 'null' inside the quotes, so a missing assistPlayer reads
        // assistPlayer='null'.
        return "MatchEventModel{" +
                "isHome=" + isHome +
                ", type=" + type +
                ", happenTime='" + happenTime + '\'' +
                ", player='" + player + '\'' +
                ", assistPlayer='" + assistPlayer + '\'' +
                '}';
    }
}
