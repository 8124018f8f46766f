/*
 * Pairs a MatchLiveListApiResponseModel payload with a code and message. This is the same payload
 * type that MatchLiveListApiResponse carries, but this class keeps the inherited toString.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.MatchLiveListApiResponseModel;

public class MyMatchFocusApiResponse extends ApiResponse {
    private MatchLiveListApiResponseModel data;

    public MyMatchFocusApiResponse(String code, String message, MatchLiveListApiResponseModel data) {
        super(code, message);
        this.data = data;
    }

    public MatchLiveListApiResponseModel getData() {
        return data;
    }
}
