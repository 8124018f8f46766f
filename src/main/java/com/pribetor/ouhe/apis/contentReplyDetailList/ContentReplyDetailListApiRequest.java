/*
 * Request body for contentReplyDetailList. It names a layer and a starting reply, with a page size
 * and a sort string, over the shared fields from ApiRequestService.getApiRequest().
 */
package com.pribetor.ouhe.apis.contentReplyDetailList;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class ContentReplyDetailListApiRequest extends ApiRequest {
    /**
     * All fields are boxed and so may be null, and with no setters they are fixed by the
     * constructor.
     */
    private Long layerId;
    private String sort;
    private Long contentReplyId;
    private Integer size;

    /**
     * The argument order is layerId, sort, contentReplyId, size. Here sort is a String, unlike the
     * Integer sort in ContentListApiRequest.
     */
    public ContentReplyDetailListApiRequest(Long layerId, String sort, Long contentReplyId, Integer size) {
        super(ApiRequestService.getApiRequest());
        this.layerId = layerId;
        this.sort = sort;
        this.contentReplyId = contentReplyId;
        this.size = size;
    }

    public Long getLayerId() {
        return layerId;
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
        return "ContentReplyDetailListApiRequest{" +
                "layerId=" + layerId +
                ", sort='" + sort + '\'' +
                ", contentReplyId=" + contentReplyId +
                ", size=" + size +
                '}';
    }
}
