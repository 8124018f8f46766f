/*
 * Typed result of the hot-match list call: a list of MatchHotModel items plus the code and message
 * held by ApiResponse.
 */
package com.pribetor.ouhe.apis.matchHotList;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.MatchHotModel;

import java.util.List;

public class MatchHotListApiResponse extends ApiResponse {
    private List<MatchHotModel> data;

    public MatchHotListApiResponse(String code, String message, List<MatchHotModel> data) {
        super(code, message);
        this.data = data;
    }

    /**
     * Hands out the stored list reference, not a copy, so edits by a caller change this response.
     */
    public List<MatchHotModel> getData() {
        return data;
    }
}
