/*
 * Request body for the banner call, adding an integer type filter to the common fields taken from
 * ApiRequestService.
 */
package com.pribetor.ouhe.apis.banners;

import com.pribetor.ouhe.apis.ApiRequest;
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
