/*
 * Response carrying one CommunityContensModel with the ApiResponse code and message; the model is
 * set in the constructor and only read afterwards.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.CommunityContensModel;

public class CommunityContentListApiResponse extends ApiResponse {


    private CommunityContensModel data;

    public CommunityContentListApiResponse(String code, String message, CommunityContensModel data) {
        super(code, message);
        this.data = data;
    }

    public CommunityContensModel getData() {
        return data;
    }

    /**
     * Code and message come from the base getters, and each later field starts on a new line.
     */
    @Override
    public String toString() {
        return "CommunityContentListApiResponse{" +
                "code=" + this.getCode() +
                "\nmessage=" + this.getMessage() +
                "\ndata=" + data +
                '}';
    }
}
