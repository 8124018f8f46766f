/*
 * Holds page and size for PagedRequest callers, which write them through setPage and setSize; both
 * read back as 0 until set, since the constructor leaves them untouched.
 */
package com.pribetor.ouhe.api;

import com.pribetor.ouhe.api.request.PagedRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * Plain page-numbered request with no fields of its own.
 */
public class PageRequest extends ApiRequest implements PagedRequest {

    private int page;

    private int size;

    public PageRequest() {
        super(ApiRequestService.getApiRequest());
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void setSize(int size) {
        this.size = size;
    }
}
