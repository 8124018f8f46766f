/*
 * Stores one snapshot of the 1X2 odds as text, plus the time it took effect. Parse win, draw and
 * lose before any arithmetic. Unlike AsiaOddsDetailModel and BigSmallOddsDetailModel, it has no
 * in-play flag.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * One change of the 1X2 odds (win, draw, lose) and its time.
 */
public class EuroOddsDetailModel implements Serializable {
    private String win;
    private String draw;
    private String lose;
    private Long oddsTime;

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getDraw() {
        return draw;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public String getLose() {
        return lose;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public Long getOddsTime() {
        return oddsTime;
    }

    public void setOddsTime(Long oddsTime) {
        this.oddsTime = oddsTime;
    }
}
