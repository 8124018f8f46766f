/*
 * Response wrapping one LoginModel beside the ApiResponse code and message; data is set by the
 * constructor and has no setter.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.LoginModel;

public class LoginApiResponse extends ApiResponse {


    private LoginModel data;

    public LoginApiResponse(String code, String message, LoginModel data) {
        super(code, message);
        this.data = data;
    }

    public LoginModel getData() {
        return data;
    }

    /**
     * Code and message are omitted from this text.
     */
    @Override
    public String toString() {
        return "LoginApiResponse{" +
                "data=" + data +
                '}';
    }
}
