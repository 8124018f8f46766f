/*
 * Wraps the id of a content item to delete. The id is fixed at construction with no setter, and
 * toString renders it as DeleteContentApiRequest{contentId=...}.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class DeleteContentApiRequest extends ApiRequest {
    private Long contentId;

    public DeleteContentApiRequest(Long contentId) {
        super(ApiRequestService.getApiRequest());
        this.contentId = contentId;
    }

    public Long getContentId() {
        return contentId;
    }

    @Override
    public String toString() {
        return "DeleteContentApiRequest{" +
                "contentId=" + contentId +
                '}';
    }
}
