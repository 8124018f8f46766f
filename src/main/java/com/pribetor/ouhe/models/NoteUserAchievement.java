/*
 * Summarizes a user's record as a list of NoteUserHits under continuances, plus maxContinuance,
 * maxHits and paybackRate. All values come from the constructor, and each can be replaced by a
 * setter. The list is held by reference rather than copied.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

public class NoteUserAchievement implements Serializable {
    private List<NoteUserHits> continuances;
    private Integer maxContinuance;
    /**
     * maxHits and paybackRate are Double while maxContinuance is Integer; all are boxed and may be
     * null.
     */
    private Double maxHits;
    private Double paybackRate;

    public NoteUserAchievement(List<NoteUserHits> continuances,Integer maxContinuance,Double maxHits,
                               Double paybackRate){
        this.continuances=continuances;
        this.maxContinuance=maxContinuance;
        this.maxHits=maxHits;
        this.paybackRate=paybackRate;
    }

    public List<NoteUserHits> getContinuances() {
        return continuances;
    }

    public void setContinuances(List<NoteUserHits> continuances) {
        this.continuances = continuances;
    }

    public Integer getMaxContinuance() {
        return maxContinuance;
    }

    public void setMaxContinuance(Integer maxContinuance) {
        this.maxContinuance = maxContinuance;
    }

    public Double getMaxHits() {
        return maxHits;
    }

    public void setMaxHits(Double maxHits) {
        this.maxHits = maxHits;
    }

    public Double getPaybackRate() {
        return paybackRate;
    }

    public void setPaybackRate(Double paybackRate) {
        this.paybackRate = paybackRate;
    }

    /**
     * Prints the list through List.toString, which calls NoteUserHits.toString for each element,
     * e.g. continuances=[NoteUserHits{near=5, hitCount=3, hits=null}].
     */
    @Override
    public String toString() {
        return "NoteUserAchievement{" +
                "continuances=" + continuances +
                ", maxContinuance=" + maxContinuance +
                ", maxHits=" + maxHits +
                ", paybackRate=" + paybackRate +
                '}';
    }
}
