/*
 * Holds three string values that are fixed at construction; with no setters and no no-arg
 * constructor, the only way to change them is to build a new instance and, for example, pass it to
 * NoteMatch.setTheory.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class NoteMatchTheory implements Serializable {
    private String waterLevel;
    private String handicap;
    private String section;

    public NoteMatchTheory(String waterLevel,String handicap,String section){
        this.waterLevel=waterLevel;
        this.handicap=handicap;
        this.section=section;
    }

    public String getWaterLevel() {
        return waterLevel;
    }

    public String getHandicap() {
        return handicap;
    }

    public String getSection() {
        return section;
    }

    /**
     * A null field still appears inside quotes, e.g. waterLevel='null'.
     */
    @Override
    public String toString() {
        return "NoteMatchTheory{" +
                "waterLevel='" + waterLevel + '\'' +
                ", handicap='" + handicap + '\'' +
                ", section='" + section + '\'' +
                '}';
    }
}
