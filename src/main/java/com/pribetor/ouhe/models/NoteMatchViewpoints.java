/*
 * Groups two lists of NoteMatchViewpoint, spf and rqspf, with an overall Boolean hit, and compares
 * groups by value.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class NoteMatchViewpoints implements Serializable {

    private List<NoteMatchViewpoint> spf;
    private List<NoteMatchViewpoint> rqspf;
    private Boolean hit;

    /**
     * Stores the given lists by reference, so later changes to a caller's list show up here and in
     * equals and hashCode.
     */
    public NoteMatchViewpoints(List<NoteMatchViewpoint> spf,List<NoteMatchViewpoint> rqspf,Boolean hit){
        this.spf=spf;
        this.rqspf=rqspf;
        this.hit=hit;
    }

    public List<NoteMatchViewpoint> getSpf() {
        return spf;
    }

    public void setSpf(List<NoteMatchViewpoint> spf) {
        this.spf = spf;
    }

    public List<NoteMatchViewpoint> getRqspf() {
        return rqspf;
    }

    public void setRqspf(List<NoteMatchViewpoint> rqspf) {
        this.rqspf = rqspf;
    }

    public Boolean getHit() {
        return hit;
    }

    public void setHit(Boolean hit) {
        this.hit = hit;
    }

    @Override
    public String toString() {
        return "NoteMatchViewpoints{" +
                "spf=" + spf +
                ", rqspf=" + rqspf +
                ", hit=" + hit +
                '}';
    }

    /**
     * Lists compare through List.equals, element by element and in order, so [a, b] and [b, a] are
     * unequal; elements compare with NoteMatchViewpoint.equals, and a null list equals only
     * another null list.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NoteMatchViewpoints that = (NoteMatchViewpoints) o;
        return Objects.equals(spf, that.spf) &&
                Objects.equals(rqspf, that.rqspf) &&
                Objects.equals(hit, that.hit);
    }

    @Override
    public int hashCode() {
        return Objects.hash(spf, rqspf, hit);
    }
}
