/*
 * Bundles two lists of NoteOptionModel, fixed at construction and exposed only through getters.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

public class NoteOptionsModel implements Serializable {
    private List<NoteOptionModel> rqspf;
    private List<NoteOptionModel> spf;

    /**
     * Takes rqspf first and spf second, the reverse of the NoteMatchViewpoints constructor; both
     * are List<NoteOptionModel>, so a swap compiles silently.
     */
    public NoteOptionsModel(List<NoteOptionModel> rqspf,List<NoteOptionModel> spf){
        this.rqspf=rqspf;
        this.spf=spf;
    }

    public List<NoteOptionModel> getRqspf() {
        return rqspf;
    }

    public List<NoteOptionModel> getSpf() {
        return spf;
    }

    @Override
    public String toString() {
        return "NoteOptionsModel{" +
                "rqspf=" + rqspf +
                ", spf=" + spf +
                '}';
    }
}
