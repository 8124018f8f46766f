/*
 * Reply to the sign-in call: the status and message kept by ApiResponse, plus a SignModel payload
 * set in the constructor and read back through getData.
 */
package com.pribetor.ouhe.apis.signin;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.SignModel;

/**
 * 签到 API Response
 */

public class SigninApiResponse extends ApiResponse {

    private SignModel data;

    public SigninApiResponse(String status, String message, SignModel data) {
        super(status, message);
        this.data = data;
    }

    public SignModel getData() {
        return data;
    }
}
