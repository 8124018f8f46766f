/*
 * Reply for the live list call: ApiResponse's code and message, with a
 * MatchLiveListApiResponseModel as the payload.
 */
package com.pribetor.ouhe.apis.matchLiveList;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.MatchLiveListApiResponseModel;

public class MatchLiveListApiResponse extends ApiResponse {

    private MatchLiveListApiResponseModel data;

    public MatchLiveListApiResponse(String code, String message, MatchLiveListApiResponseModel data) {
        super(code, message);
        this.data = data;
    }

    public MatchLiveListApiResponseModel getData() {
        return data;
    }

    @Override
    public String toString() {
        // Unlike the other response types in this group, this one prints the inherited code and
        // message alongside the payload, read through the parent's getters.
        return "MatchLiveListApiResponse{" +
                "code=" + getCode() +
                "message=" + getMessage() +
                "data=" + data +
                '}';
    }
}
