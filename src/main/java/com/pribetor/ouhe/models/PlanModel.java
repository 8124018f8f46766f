package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * A plan in the user's plan list, known by its note id.
 */
public class PlanModel implements Serializable {
    private Long noteId;

    public Long getNoteId() {
        return noteId;
    }

    public void setNoteId(Long noteId) {
        this.noteId = noteId;
    }
}
