/*
 * Response with no payload; it only passes code and message to ApiResponse.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;

public class CaptchaApiResponse extends ApiResponse {


    public CaptchaApiResponse(String code, String message) {
        super(code, message);
    }
}
