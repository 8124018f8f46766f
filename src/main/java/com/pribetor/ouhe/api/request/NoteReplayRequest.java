/*
 * Holds a note id, summary text and a list of image strings; the list is stored, not copied, so
 * the caller's later changes show up here.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

import java.util.List;

/**
 * 笔记复盘：总结文字和图片地址
 */
public class NoteReplayRequest extends ApiRequest {

    private Long noteId;
    private String summary;
    private List<String> images;

    public NoteReplayRequest(Long noteId, String summary, List<String> images) {
        super(ApiRequestService.getApiRequest());
        this.noteId = noteId;
        this.summary = summary;
        this.images = images;
    }
}
