/*
 * Response of the refresh call: the code and message from ApiResponse plus a RefreshTokenModel in
 * data, from which RefreshTokenApi reads the new token, refresh token, user id and expiry in
 * seconds.
 */
package com.pribetor.ouhe.apis.refreshToken;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.RefreshTokenModel;

public class RefreshTokenApiResponse extends ApiResponse {
    private RefreshTokenModel data;

    public RefreshTokenApiResponse(String code, String message, RefreshTokenModel data) {
        super(code, message);
        this.data = data;
    }

    public RefreshTokenModel getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RefreshTokenApiResponse{" +
                "data=" + data +
                '}';
    }
}
