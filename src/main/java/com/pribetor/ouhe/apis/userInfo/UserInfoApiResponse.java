/*
 * Reply to the user info call: ApiResponse's status and message, plus a UserInfoModel payload set
 * in the constructor and read through getData.
 */
package com.pribetor.ouhe.apis.userInfo;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.UserInfoModel;

/**
 * 获取用户信息 Api Response
 */

public class UserInfoApiResponse extends ApiResponse {

    private UserInfoModel data;

    public UserInfoApiResponse(String status, String message, UserInfoModel data) {
        super(status, message);
        this.data = data;
    }

    public UserInfoModel getData() {
        return data;
    }
}
