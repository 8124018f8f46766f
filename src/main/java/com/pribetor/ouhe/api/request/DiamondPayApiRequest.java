/*
 * Wraps a single note id, a boxed Long that may be null, fixed by the constructor with no setters.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * 用钻石购买笔记
 */
public class DiamondPayApiRequest extends ApiRequest {

    private Long noteId;

    public DiamondPayApiRequest(Long noteId) {
        super(ApiRequestService.getApiRequest());
        this.noteId = noteId;
    }
}
