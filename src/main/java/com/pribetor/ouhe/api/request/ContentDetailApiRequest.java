/*
 * Request carrying one Long content id, fixed at construction after base setup. toString prints it
 * unquoted, so null appears as the text null.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class ContentDetailApiRequest extends ApiRequest {

    private Long contentId;

    public ContentDetailApiRequest(Long contentId) {
        super(ApiRequestService.getApiRequest());
        this.contentId = contentId;

    }

    public Long getContentId() {
        return contentId;
    }

    @Override
    public String toString() {
        return "ContentDetailApiRequest{" +
                "contentId=" + contentId +
                '}';
    }
}
