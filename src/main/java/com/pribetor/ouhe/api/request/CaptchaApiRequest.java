/*
 * Request carrying a mobile string and a primitive int type, so the type always holds a number and
 * can never be null.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class CaptchaApiRequest extends ApiRequest {
    private String mobile;
    private int type;

    public CaptchaApiRequest(String mobile, int type) {
        super(ApiRequestService.getApiRequest());
        this.mobile = mobile;
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    public int getType() {
        return type;
    }

}
