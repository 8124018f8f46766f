/*
 * Holds one entry of a user's hit record, with near and hitCount as Integer and hits as Double,
 * set in the constructor and replaceable by setters.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class NoteUserHits implements Serializable {
    private Integer near;
    private Integer hitCount;
    private Double hits;

    public NoteUserHits(Integer near,Integer hitCount,Double hits){
        this.near=near;
        this.hitCount=hitCount;
        this.hits=hits;
    }

    public Integer getNear() {
        return near;
    }

    public void setNear(Integer near) {
        this.near = near;
    }

    public Integer getHitCount() {
        return hitCount;
    }

    public void setHitCount(Integer hitCount) {
        this.hitCount = hitCount;
    }

    public Double getHits() {
        return hits;
    }

    public void setHits(Double hits) {
        this.hits = hits;
    }

    /**
     * Boxed nulls print as null; with near=5, hitCount=3 and hits=null the result is
     * NoteUserHits{near=5, hitCount=3, hits=null}.
     */
    @Override
    public String toString() {
        return "NoteUserHits{" +
                "near=" + near +
                ", hitCount=" + hitCount +
                ", hits=" + hits +
                '}';
    }
}
