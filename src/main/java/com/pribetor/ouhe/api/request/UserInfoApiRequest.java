/*
 * Request that adds no fields; it only wraps the ApiRequest base from
 * ApiRequestService.getApiRequest().
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class UserInfoApiRequest extends ApiRequest {

    @SuppressWarnings("WeakerAccess")
    public UserInfoApiRequest() {
        super(ApiRequestService.getApiRequest());
    }
}
