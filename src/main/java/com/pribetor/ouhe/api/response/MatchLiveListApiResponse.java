/*
 * Pairs a MatchLiveListApiResponseModel payload with the code and message. The payload is set only
 * at construction.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.MatchLiveListApiResponseModel;

public class MatchLiveListApiResponse extends ApiResponse {
    private MatchLiveListApiResponseModel data;

    public MatchLiveListApiResponse(String code, String message, MatchLiveListApiResponseModel data) {
        super(code,message);
        this.data = data;
    }

    public MatchLiveListApiResponseModel getData() {
        return data;
    }

    /**
     * The fields are joined with no separator: code "0" and message "ok" print as
     * "code=0message=okdata=...".
     */
    @Override
    public String toString() {
        return "MatchLiveListApiResponse{" +
                "code=" + getCode() +
                "message=" + getMessage() +
                "data=" + data +
                '}';
    }
}
