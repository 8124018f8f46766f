/*
 * Pairs a channel code with a note id; both are set once in the constructor and have no setters.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class NotePayRequest extends ApiRequest {

    private String channelCode;
    private Long noteId;

    public NotePayRequest(String channelCode, Long noteId) {
        super(ApiRequestService.getApiRequest());
        this.channelCode = channelCode;
        this.noteId = noteId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public Long getNoteId() {
        return noteId;
    }
}
