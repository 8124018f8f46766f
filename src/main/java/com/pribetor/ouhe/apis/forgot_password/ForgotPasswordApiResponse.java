/*
 * Carries only the code and message from ApiResponse, with no data payload.
 */
package com.pribetor.ouhe.apis.forgot_password;

import com.pribetor.ouhe.apis.ApiResponse;

public class ForgotPasswordApiResponse extends ApiResponse {
    public ForgotPasswordApiResponse(String code, String message) {
        super(code, message);
    }
}
