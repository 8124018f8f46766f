/*
 * Unlike the PagedRequest classes, page here has a getter and a setter while size keeps its
 * constructor value, so one object can step through pages.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class TodayFocusRequest extends ApiRequest {

    private int page;
    private int size;

    public TodayFocusRequest(int page, int size) {
        super(ApiRequestService.getApiRequest());
        this.page = page;
        this.size = size;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
