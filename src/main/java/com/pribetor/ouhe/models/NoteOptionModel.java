/*
 * Holds an odds string, an option string and a Boolean hit, set once through the constructor and
 * only read afterwards.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class NoteOptionModel implements Serializable {
    private String odds;
    private String option;
    private Boolean hit;

    /**
     * Takes odds before option, and both are Strings, so swapped arguments still compile.
     */
    public NoteOptionModel(String odds,String option,Boolean hit){
        this.odds=odds;
        this.option=option;
        this.hit=hit;
    }

    public String getOdds() {
        return odds;
    }

    public String getOption() {
        return option;
    }

    public Boolean getHit() {
        return hit;
    }

    @Override
    public String toString() {
        return "NoteOptionModel{" +
                "odds='" + odds + '\'' +
                ", option='" + option + '\'' +
                ", hit=" + hit +
                '}';
    }
}
