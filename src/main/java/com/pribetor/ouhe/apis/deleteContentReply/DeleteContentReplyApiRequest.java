/*
 * Request body for deleteContentReply. Its inherited ApiRequest part is filled from
 * ApiRequestService.getApiRequest(), and contentReplyId is its one field of its own. A null id is
 * not rejected.
 */
package com.pribetor.ouhe.apis.deleteContentReply;

import com.pribetor.ouhe.apis.ApiRequest;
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
