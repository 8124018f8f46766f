package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * One over/under change: the over (up) and under (down) odds, the goal line and its time.
 */
public class BigSmallOddsDetailModel implements Serializable {
    private String up;
    private String bet;
    private String down;
    private Long oddsTime;
    /** 1 while the match is in play. */
    private Integer isRoll;

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getBet() {
        return bet;
    }

    public void setBet(String bet) {
        this.bet = bet;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public Long getOddsTime() {
        return oddsTime;
    }

    public void setOddsTime(Long oddsTime) {
        this.oddsTime = oddsTime;
    }

    public Integer getIsRoll() {
        return isRoll;
    }

    public void setIsRoll(Integer isRoll) {
        this.isRoll = isRoll;
    }
}
