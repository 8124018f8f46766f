/*
 * Request body for the myContentList call: the superclass fills the common fields from
 * ApiRequestService.getApiRequest(), and this class adds a content id and a page size.
 */
package com.pribetor.ouhe.apis.myContent;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * 我的首页请求
 *
 */
public class MyContentListApiRequest extends ApiRequest {

    private long contentId;
    private int size;

    /**
     * contentId and size are stored unchecked, so zero or negative values go to the server as they
     * are.
     */
    public MyContentListApiRequest(long contentId,int size){
        super(ApiRequestService.getApiRequest());
        this.contentId = contentId;
        this.size = size;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "MyContentListApiRequest{" +
                "contentId=" + contentId +
                ", size=" + size +
                '}';
    }
}
