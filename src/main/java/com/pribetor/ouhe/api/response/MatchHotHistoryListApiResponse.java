/*
 * Holds a list of MatchHotModel items with the code and message. The list reference is kept as
 * given, so getData returns that same list, or null if null was passed.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.MatchHotModel;

import java.util.List;

public class MatchHotHistoryListApiResponse extends ApiResponse {
    private List<MatchHotModel> data;

    public MatchHotHistoryListApiResponse(String code, String message, List<MatchHotModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<MatchHotModel> getData() {
        return data;
    }
}
