/*
 * Reply for the live call: ApiResponse's code and message plus a list of MatchEventModel entries
 * as the payload.
 */
package com.pribetor.ouhe.apis.matchLive;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.MatchEventModel;

import java.util.List;

public class MatchLiveApiResponse extends ApiResponse {

    private List<MatchEventModel> data;

    public MatchLiveApiResponse(String code, String message, List<MatchEventModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<MatchEventModel> getData() {
        return data;
    }

    @Override
    public String toString() {
        // A null list prints as "data=null"; code and message are not shown.
        return "MatchLiveApiResponse{" +
                "data=" + data +
                '}';
    }
}
