/*
 * Request with no fields of its own: it carries only the base fields fetched from
 * ApiRequestService at construction.
 */
package com.pribetor.ouhe.apis.userInfo;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * 获取用户信息 Api Request
 */

public class UserInfoApiRequest extends ApiRequest {

    public UserInfoApiRequest() {
        super(ApiRequestService.getApiRequest());
    }
}
