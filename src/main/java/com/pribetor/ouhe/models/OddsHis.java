/*
 * Records a win, draw and lose triple with a Long publishTime, fixed at construction and exposed
 * only through getters.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class OddsHis implements Serializable {
    private Long publishTime;
    private String win;
    private String draw;
    private String lose;

    /**
     * win, draw and lose are all Strings and come in that order, so a misordered call still
     * compiles; they are kept as text and never parsed here.
     */
    public OddsHis(Long publishTime,String win,String draw,String lose){
        this.publishTime=publishTime;
        this.win=win;
        this.draw=draw;
        this.lose=lose;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public String getWin() {
        return win;
    }

    public String getDraw() {
        return draw;
    }

    public String getLose() {
        return lose;
    }

    @Override
    public String toString() {
        return "OddsHis{" +
                "publishTime=" + publishTime +
                ", win='" + win + '\'' +
                ", draw='" + draw + '\'' +
                ", lose='" + lose + '\'' +
                '}';
    }
}
