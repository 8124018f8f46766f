/*
 * Request holding a single Long noteId, set once in the constructor after the base is filled from
 * ApiRequestService.getApiRequest().
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class AsianHandicapRequest extends ApiRequest {

    private Long noteId;

    public AsianHandicapRequest(Long noteId) {
        super(ApiRequestService.getApiRequest());
        this.noteId = noteId;
    }

    public Long getNoteId() {
        return noteId;
    }
}
