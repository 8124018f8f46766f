/*
 * Wraps the id of a content reply to delete. The id is set only by the constructor, so an instance
 * cannot be pointed at another reply later.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class DeleteContentReplyApiRequest extends ApiRequest {
    private Long contentReplyId;

    public DeleteContentReplyApiRequest(Long contentReplyId) {
        super(ApiRequestService.getApiRequest());
        this.contentReplyId = contentReplyId;
    }

    public Long getContentReplyId() {
        return contentReplyId;
    }

    @Override
    public String toString() {
        return "DeleteContentReplyApiRequest{" +
                "contentReplyId=" + contentReplyId +
                '}';
    }
}
