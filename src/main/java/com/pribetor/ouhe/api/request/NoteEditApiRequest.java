/*
 * Bundles the note id with its editable content, title, viewpoints, type and handicap; all six are
 * set in one constructor call and are object-typed, so any of them may be null.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.models.NodeMatchViewPoints;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * Same fields as NoteAddApiRequest for the parts an edit may change.
 */
public class NoteEditApiRequest extends ApiRequest {

    private Long noteId;
    private String content;
    private String title;
    /**
     * Holds the NodeMatchViewPoints reference passed in, not a copy.
     */
    private NodeMatchViewPoints viewpoints;
    private Integer type;
    private String handicap;

    public NoteEditApiRequest(Long noteId, String content, String title, NodeMatchViewPoints viewpoints, Integer type, String handicap) {
        super(ApiRequestService.getApiRequest());
        this.noteId = noteId;
        this.content = content;
        this.title = title;
        this.viewpoints = viewpoints;
        this.type = type;
        this.handicap = handicap;
    }
}
