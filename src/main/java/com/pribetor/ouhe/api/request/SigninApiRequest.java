/*
 * Adds no fields; it carries only what the ApiRequest base receives from ApiRequestService.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class SigninApiRequest extends ApiRequest {

    public SigninApiRequest() {
        super(ApiRequestService.getApiRequest());
    }
}
