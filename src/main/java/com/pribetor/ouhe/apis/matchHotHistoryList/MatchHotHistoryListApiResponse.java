/*
 * Typed result of the hot-match history call, holding a list of MatchHotModel items beside the
 * code and message kept by ApiResponse.
 */
package com.pribetor.ouhe.apis.matchHotHistoryList;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.MatchHotModel;

import java.util.List;

public class MatchHotHistoryListApiResponse extends ApiResponse {
    private List<MatchHotModel> data;

    public MatchHotHistoryListApiResponse(String code, String message, List<MatchHotModel> data) {
        super(code, message);
        this.data = data;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it are visible through this
     * response.
     */
    public List<MatchHotModel> getData() {
        return data;
    }
}
