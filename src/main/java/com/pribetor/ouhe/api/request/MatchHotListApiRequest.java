/*
 * Carries one page number for the hot match list. The boxed value is set in the constructor and
 * has no setter.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MatchHotListApiRequest extends ApiRequest {
    private Integer page;

    public MatchHotListApiRequest (Integer page) {
        super(ApiRequestService.getApiRequest());
        this.page = page;
    }

    public Integer getPage() {
        return page;
    }
}
