/*
 * Request holding an Integer type with no setter, on top of the base state from
 * ApiRequestService.getApiRequest().
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class BannersApiRequest extends ApiRequest {

    private Integer type;

    public BannersApiRequest(Integer type) {
        super(ApiRequestService.getApiRequest());
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
