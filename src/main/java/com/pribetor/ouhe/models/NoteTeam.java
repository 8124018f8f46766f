/*
 * Describes one team through identity fields, a NoteTeamRank, a section string and three
 * NoteMatchClash records named near, nearHome and nearAway. Values arrive through the
 * eight-argument constructor, and each can be replaced later through its setter. Nested objects
 * are held by reference, so a rank or clash object shared between teams changes for both when it
 * is mutated.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class NoteTeam implements Serializable {
    private Long id;
    private String name;
    private String logo;
    private NoteTeamRank rank;
    private String section;
    private NoteMatchClash near;
    private NoteMatchClash nearHome;
    private NoteMatchClash nearAway;

    /**
     * The three NoteMatchClash arguments share a type, so passing nearHome and nearAway in swapped
     * positions compiles and runs without any error.
     */
    public NoteTeam(Long id, String name, String logo, NoteTeamRank rank, String section, NoteMatchClash near,NoteMatchClash nearHome,NoteMatchClash nearAway) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.rank = rank;
        this.section = section;
        this.near = near;
        this.nearHome=nearHome;
        this.nearAway=nearAway;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public NoteTeamRank getRank() {
        return rank;
    }

    public void setRank(NoteTeamRank rank) {
        this.rank = rank;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public NoteMatchClash getNear() {
        return near;
    }

    public void setNear(NoteMatchClash near) {
        this.near = near;
    }

    public NoteMatchClash getNearHome() {
        return nearHome;
    }

    public void setNearHome(NoteMatchClash nearHome) {
        this.nearHome = nearHome;
    }

    public NoteMatchClash getNearAway() {
        return nearAway;
    }

    public void setNearAway(NoteMatchClash nearAway) {
        this.nearAway = nearAway;
    }

    /**
     * Delegates to the toString of rank and of each clash, so the output grows with those objects;
     * a null member prints as null.
     */
    @Override
    public String toString() {
        return "NoteTeam{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", rank=" + rank +
                ", section='" + section + '\'' +
                ", near=" + near +
                ", nearHome=" + nearHome +
                ", nearAway=" + nearAway +
                '}';
    }
}
