/*
 * Pairs a RefreshTokenModel payload with the code and message. It is set once at construction.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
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

    /**
     * Prints the payload alone; a null payload prints as "data=null".
     */
    @Override
    public String toString() {
        return "RefreshTokenApiResponse{" +
            "data=" + data +
            '}';
    }
}
