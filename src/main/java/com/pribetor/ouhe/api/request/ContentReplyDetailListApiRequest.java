/*
 * Request with a layer id, sort text, a reply id and a size. It does not implement PagedRequest,
 * so size is fixed in the constructor and HttpClient's requestByPage methods cannot take it;
 * request or requestSync can.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class ContentReplyDetailListApiRequest extends ApiRequest {
    private Long layerId;
    private String sort;
    private Long contentReplyId;
    private Integer size;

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
