/*
 * Carries an OtherUserInfoModel payload beside the code and message. The payload stays null until
 * setData is called.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.OtherUserInfoModel;

public class OtherUserInfoResponse extends ApiResponse {

    private OtherUserInfoModel data;

    public OtherUserInfoResponse(String code, String message) {
        super(code, message);
    }

    public OtherUserInfoModel getData() {
        return data;
    }

    public void setData(OtherUserInfoModel data) {
        this.data = data;
    }
}
