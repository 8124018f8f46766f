/*
 * Request body for a reply: the reply text plus the ids it attaches to, layered on the shared
 * request fields that ApiRequestService returns when the object is built.
 */
package com.pribetor.ouhe.apis.postContentReply;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class PostContentReplyApiRequest extends ApiRequest {

    private String content;
    /**
     * Both ids are boxed Longs, so either may be left null by the caller.
     */
    private Long contentId;
    private Long contentReplyId;

    public PostContentReplyApiRequest(String content, Long contentId, Long contentReplyId) {
        super(ApiRequestService.getApiRequest());
        this.content = content;
        this.contentId = contentId;
        this.contentReplyId = contentReplyId;
    }

    public String getContent() {
        return content;
    }

    public Long getContentId() {
        return contentId;
    }

    public Long getContentReplyId() {
        return contentReplyId;
    }

    @Override
    public String toString() {
        return "PostContentReplyApiRequest{" +
                "content='" + content + '\'' +
                ", contentId=" + contentId +
                ", contentReplyId=" + contentReplyId +
                '}';
    }
}
