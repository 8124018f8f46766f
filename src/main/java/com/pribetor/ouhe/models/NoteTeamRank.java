/*
 * Holds three Long values, total, home and away, set in the constructor in that order and
 * replaceable through setters.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class NoteTeamRank implements Serializable {
    /**
     * All three are boxed, so any of them may be null; unboxing a null one, for example in
     * arithmetic, throws NullPointerException, and toString prints it as null.
     */
    private Long total;

    private Long home;

    private Long away;

    public NoteTeamRank(Long total,Long home,Long away){
        this.total=total;
        this.home=home;
        this.away=away;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public Long getHome() {
        return home;
    }

    public void setHome(Long home) {
        this.home = home;
    }

    public Long getAway() {
        return away;
    }

    public void setAway(Long away) {
        this.away = away;
    }

    @Override
    public String toString() {
        return "NoteTeamRank{" +
                "total=" + total +
                ", home=" + home +
                ", away=" + away +
                '}';
    }
}
