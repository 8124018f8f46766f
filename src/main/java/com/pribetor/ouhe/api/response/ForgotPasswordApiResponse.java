/*
 * Response with no payload of its own, passing code and message to ApiResponse.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;

public class ForgotPasswordApiResponse extends ApiResponse {


    public ForgotPasswordApiResponse(String code, String message) {
        super(code, message);
    }
}
