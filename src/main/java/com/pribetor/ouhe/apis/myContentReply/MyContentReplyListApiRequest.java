/*
 * Request body for the myContentReplyList call, built on the common fields from
 * ApiRequestService.getApiRequest(), plus a reply id and a page size.
 */
package com.pribetor.ouhe.apis.myContentReply;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * 更多评论请求
 *
 */
public class MyContentReplyListApiRequest extends ApiRequest {

    private long contentReplyId;
    private int size;

    /**
     * Neither value is checked. The setters let a caller change them after construction, before
     * the request is sent.
     */
    public MyContentReplyListApiRequest(long contentReplyId,int size){
        super(ApiRequestService.getApiRequest());
        this.contentReplyId = contentReplyId;
        this.size = size;
    }

    public long getContentReplyId() {
        return contentReplyId;
    }

    public void setContentReplyId(long contentReplyId) {
        this.contentReplyId = contentReplyId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "MyContentReplyListApiRequest{" +
                "contentReplyId=" + contentReplyId +
                ", size=" + size +
                '}';
    }
}
