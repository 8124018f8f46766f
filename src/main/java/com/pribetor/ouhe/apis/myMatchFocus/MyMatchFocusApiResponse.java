/*
 * Reply to the myMatchFocus call: the code and message live in ApiResponse, and data holds a
 * single MatchLiveListApiResponseModel rather than a list.
 */
package com.pribetor.ouhe.apis.myMatchFocus;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.MatchLiveListApiResponseModel;

/**
 * 我的关注比赛响应
 *
 */
public class MyMatchFocusApiResponse extends ApiResponse{


    private MatchLiveListApiResponseModel data;

    public MyMatchFocusApiResponse(String code, String message, MatchLiveListApiResponseModel data) {
        super(code, message);
        this.data = data;
    }

    public MatchLiveListApiResponseModel getData() {
        return data;
    }
}
