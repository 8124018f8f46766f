/*
 * Carries one user id, set only in the constructor and read back through getUserId; there is no
 * setter.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class OtherUserInfoRequest extends ApiRequest {

    public OtherUserInfoRequest(String userId) {
        super(ApiRequestService.getApiRequest());
        this.userId = userId;
    }

    private String userId;

    public String getUserId() {
        return userId;
    }
}
