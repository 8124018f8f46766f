/*
 * Request body for the captcha endpoint: a mobile number and an int type are added to the shared
 * fields from ApiRequestService.getApiRequest().
 */
package com.pribetor.ouhe.apis.captcha;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class CaptchaApiRequest extends ApiRequest {
    private String mobile;
    /**
     * Primitive int, so unlike the boxed fields in the other requests it can never be null.
     */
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
