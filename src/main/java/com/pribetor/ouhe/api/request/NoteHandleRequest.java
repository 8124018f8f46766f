/*
 * Pairs a note id with an action type, both boxed so either may be null, fixed once the
 * constructor returns.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * noteHandle / noteHandleCancel: type 1 is collect.
 */
public class NoteHandleRequest extends ApiRequest {

    private Long noteId;
    private Integer type;

    public NoteHandleRequest(Long noteId, Integer type) {
        super(ApiRequestService.getApiRequest());
        this.noteId = noteId;
        this.type = type;
    }
}
