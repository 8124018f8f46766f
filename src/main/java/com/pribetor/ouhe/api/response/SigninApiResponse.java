/*
 * Pairs a SignModel payload with the code and message. It is fixed at construction.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.SignModel;

public class SigninApiResponse extends ApiResponse {
    private SignModel data;

    public SigninApiResponse(String code, String message, SignModel data) {
        super(code, message);
        this.data = data;
    }

    public SignModel getData() {
        return data;
    }
}
