/*
 * Decoded login reply: the ApiResponse code and message plus the LoginModel payload returned by
 * getData.
 */
package com.pribetor.ouhe.apis.login;

import com.pribetor.ouhe.apis.ApiResponse;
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
     * Shows only the payload, not the code or message.
     */
    @Override
    public String toString() {
        return "LoginApiResponse{" +
                "data=" + data +
                '}';
    }
}
