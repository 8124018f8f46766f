/*
 * Request body for contentReplyList. It carries the content id, a reply type, a sort string, a
 * starting reply id and a page size over the shared fields from ApiRequestService.getApiRequest().
 */
package com.pribetor.ouhe.apis.contentReplyList;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class ContentReplyListApiRequest extends ApiRequest {
    /**
     * Every field is boxed, so any may be null. There are no setters, so values are fixed once
     * constructed.
     */
    private Long contentId;
    private Integer type;
    private String sort;
    private Long contentReplyId;
    private Integer size;

    /**
     * The argument order is contentId, type, sort, contentReplyId, size. This differs from
     * ContentReplyDetailListApiRequest, which has no contentId or type, so swapping the two
     * classes changes the meaning of the arguments.
     */
    public ContentReplyListApiRequest(Long contentId, Integer type, String sort, Long contentReplyId, Integer size) {
        super(ApiRequestService.getApiRequest());
        this.contentId = contentId;
        this.type = type;
        this.sort = sort;
        this.contentReplyId = contentReplyId;
        this.size = size;
    }

    public Long getContentId() {
        return contentId;
    }

    public Integer getType() {
        return type;
    }

    public String getSort() {
        return sort;
    }

    public Long getContentReplyId() {
        return contentReplyId;
    }

    public Integer getSize() {
        return size;
    }

    /**
     * Prints sort in single quotes and leaves out the inherited fields.
     */
    @Override
    public String toString() {
        return "ContentReplyListApiRequest{" +
                "contentId=" + contentId +
                ", type=" + type +
                ", sort='" + sort + '\'' +
                ", contentReplyId=" + contentReplyId +
                ", size=" + size +
                '}';
    }
}
