/*
 * Sign-in request with no fields of its own: it carries only the base fields taken from
 * ApiRequestService.getApiRequest() when constructed.
 */
package com.pribetor.ouhe.apis.signin;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * 签到 API Request
 */

public class SigninApiRequest extends ApiRequest {

    public SigninApiRequest() {
        super(ApiRequestService.getApiRequest());
    }
}
