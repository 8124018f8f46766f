package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * One page of the odds-school articles of a type; page counts from 0.
 */
public class ContentListApiRequest extends ApiRequest {

    private Integer type;
    private Integer page;
    private Integer size;

    public ContentListApiRequest(Integer type, Integer page, Integer size) {
        super(ApiRequestService.getApiRequest());
        this.type = type;
        this.page = page;
        this.size = size;
    }
}
