/*
 * Request body for the userBehavior endpoint: the base request fields plus a boxed type code,
 * which may be null.
 */
package com.pribetor.ouhe.apis.userBehavior;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class UserBehaviorApiRequest extends ApiRequest {

    private Integer type;

    public UserBehaviorApiRequest(final Integer type) {
        super(ApiRequestService.getApiRequest());
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Lists only type; the inherited base fields are left out.
     */
    @Override
    public String toString() {
        return "UserBehaviorApiRequest{" +
                "type=" + type +
                '}';
    }
}
