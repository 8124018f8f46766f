/*
 * Carries one page number for the hot match history list. It is boxed, so it may be null, and it
 * is fixed at construction.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchHotHistoryListApiRequest extends ApiRequest {
    private Integer page;

    public MatchHotHistoryListApiRequest(Integer page) {
        super(ApiRequestService.getApiRequest());
        this.page = page;
    }

    public Integer getPage() {
        return page;
    }
}
