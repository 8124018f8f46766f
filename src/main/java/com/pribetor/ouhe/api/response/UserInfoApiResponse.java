/*
 * Response envelope carrying a UserInfoModel that is set once in the constructor; no setter is
 * declared, so data cannot be replaced afterwards.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.UserInfoModel;

public class UserInfoApiResponse extends ApiResponse {

    private UserInfoModel data;

    public UserInfoApiResponse(String code, String msg, UserInfoModel data) {
        super(code, msg);
        this.data = data;
    }

    public UserInfoModel getData() {
        return data;
    }
}
