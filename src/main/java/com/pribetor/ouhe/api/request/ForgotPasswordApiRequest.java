/*
 * Groups mobile number, password and captcha into one request; the constructor stores all three
 * unchecked, and no method reads or changes them afterwards.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class ForgotPasswordApiRequest extends ApiRequest {

    private String mobile;
    private String password;
    private String captcha;

    public ForgotPasswordApiRequest(String mobile, String password, String captcha) {
        super(ApiRequestService.getApiRequest());
        this.mobile = mobile;
        this.password = password;
        this.captcha = captcha;
    }
}
