/*
 * Carries the parameters for fetching the replies to a content item: a content id, a type code, a
 * sort string, a reply id and a page size. All five are set through the constructor and can be
 * changed afterwards through setters.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class ContentReplyListApiRequest extends ApiRequest {
    private Long contentId;
    private Integer type;
    private String sort;
    private Long contentReplyId;
    private Integer size;

    /**
     * All five values are boxed, so any of them may be passed as null, and the constructor stores
     * them without checks.
     */
    public ContentReplyListApiRequest ( Long contentId, Integer type, String sort, Long contentReplyId, Integer size) {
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

    public void setContentId ( Long contentId ) {
        this.contentId = contentId;
    }

    public void setType ( Integer type ) {
        this.type = type;
    }

    public void setSort ( String sort ) {
        this.sort = sort;
    }

    public void setContentReplyId ( Long contentReplyId ) {
        this.contentReplyId = contentReplyId;
    }

    public void setSize ( Integer size ) {
        this.size = size;
    }

    /**
     * Only sort is wrapped in single quotes, so a null sort prints as 'null' in quotes while null
     * numbers print bare.
     */
    @Override
    public String toString ( ) {
        return "ContentReplyListApiRequest{" +
                "contentId=" + contentId +
                ", type=" + type +
                ", sort='" + sort + '\'' +
                ", contentReplyId=" + contentReplyId +
                ", size=" + size +
                '}';
    }
}
