/*
 * Pairs a viewpoint string with a Boolean hit flag and gives the pair value semantics through
 * equals and hashCode over both fields.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.Objects;

public class NoteMatchViewpoint implements Serializable {
    private String viewpoint;
    private Boolean hit;

    public NoteMatchViewpoint(String viewpoint,Boolean hit){
        this.viewpoint=viewpoint;
        this.hit=hit;
    }

    public String getViewpoint() {
        return viewpoint;
    }

    public void setViewpoint(String viewpoint) {
        this.viewpoint = viewpoint;
    }

    public Boolean getHit() {
        return hit;
    }

    public void setHit(Boolean hit) {
        this.hit = hit;
    }

    @Override
    public String toString() {
        return "NoteMatchViewpoint{" +
                "viewpoint='" + viewpoint + '\'' +
                ", hit=" + hit +
                '}';
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance is never equal to a plain
     * NoteMatchViewpoint; Objects.equals treats two null fields as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NoteMatchViewpoint that = (NoteMatchViewpoint) o;
        return Objects.equals(viewpoint, that.viewpoint) &&
                Objects.equals(hit, that.hit);
    }

    /**
     * Uses the same two fields as equals; changing either through a setter while the object is in
     * a HashSet or is a HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(viewpoint, hit);
    }
}
