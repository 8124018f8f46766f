/*
 * Paged request for a community content list by sort and type. It implements PagedRequest so
 * HttpClient.requestByPage can accept it, and page and size stay null until setPage and setSize
 * are called.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class CommunityContentListApiRequest extends ApiRequest implements PagedRequest{
    private Integer size;
    private Integer page;
    private Integer sort;
    private Integer type;

    public CommunityContentListApiRequest(Integer sort, Integer type) {
        super(ApiRequestService.getApiRequest());
        this.sort = sort;
        this.type = type;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getType() {
        return type;
    }

    @Override
    public String toString() {
        return "CommunityContentListApiRequest{" +
                "size=" + size +
                ", page=" + page +
                ", sort=" + sort +
                ", type=" + type +
                '}';
    }

    /**
     * Takes a primitive int, so after this call page is never null.
     */
    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void setSize(int size) {
        this.size = size;;
    }
}
