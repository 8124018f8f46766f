/*
 * Carries one content id, boxed as Long so it may be null; set in the constructor and never
 * changed.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class ContentApiRequest extends ApiRequest {

    private Long contentId;

    public ContentApiRequest(Long contentId) {
        super(ApiRequestService.getApiRequest());
        this.contentId = contentId;
    }
}
