/*
 * Request carrying a reply id. Unlike most of these requests it has a setter, so one instance can
 * be pointed at another reply after construction.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class ContentReplyDetailApiRequest extends ApiRequest {

    private Long contentReplyId;

    public ContentReplyDetailApiRequest(Long contentReplyId) {
        super(ApiRequestService.getApiRequest());
        this.contentReplyId = contentReplyId;
    }

    public Long getContentReplyId() {
        return contentReplyId;
    }

    public void setContentReplyId(Long contentReplyId) {
        this.contentReplyId = contentReplyId;
    }
}
