/*
 * Carries page and size for a paged following-content list. It implements PagedRequest, whose
 * setPage and setSize overrides here update the paging fields on an existing instance.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class FollowingContentListApiRequest extends ApiRequest implements PagedRequest {
    private Integer page;
    private Integer size;

    public FollowingContentListApiRequest(Integer page, Integer size) {
        super(ApiRequestService.getApiRequest());
        this.page = page;
        this.size = size;
    }

    /**
     * Leaves page and size null until setPage and setSize are called, so toString prints null for
     * both until then.
     */
    public FollowingContentListApiRequest() {
        super(ApiRequestService.getApiRequest());
    }

    public Integer getPage() {
        return page;
    }

    public Integer getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "FollowingContentListApiRequest{" +
                "page=" + page +
                ", size=" + size +
                '}';
    }

    /**
     * Takes a primitive int and boxes it into the Integer field, so this setter can never put page
     * back to null.
     */
    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void setSize(int size) {
        this.size = size;
    }
}
