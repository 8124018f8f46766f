/*
 * Carries a single note id, fixed at construction and readable through getNoteId.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class NoteDetailApiRequest extends ApiRequest {

    private Long noteId;

    public NoteDetailApiRequest(Long noteId) {
        super(ApiRequestService.getApiRequest());
        this.noteId = noteId;
    }

    public Long getNoteId() {
        return noteId;
    }

    @Override
    public String toString() {
        // Quotes the id even though it is a Long, so id 7 prints as noteId='7' and null as
        // noteId='null'.
        return "NoteDetailApiRequest{" +
                "noteId='" + noteId + '\'' +
                '}';
    }

}
