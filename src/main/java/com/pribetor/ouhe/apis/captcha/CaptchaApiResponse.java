/*
 * Response for the captcha endpoint that holds only the code and message kept by ApiResponse.
 */
package com.pribetor.ouhe.apis.captcha;

import com.pribetor.ouhe.apis.ApiResponse;

public class CaptchaApiResponse extends ApiResponse {
    public CaptchaApiResponse(String code, String message) {
        super(code, message);
    }
}
