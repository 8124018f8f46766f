/*
 * Request holding one nullable Integer type on top of the ApiRequest base taken from
 * ApiRequestService.getApiRequest(); it has no setter, so the type is fixed at construction.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class UserBehaviorApiRequest extends ApiRequest {
    private Integer type;

    public UserBehaviorApiRequest(Integer type) {
        super(ApiRequestService.getApiRequest());
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    @Override
    public String toString() {
        return "UserBehaviorApiRequest{" +
                "type=" + type +
                '}';
    }
}
