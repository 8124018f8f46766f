/*
 * Holds the MatchEventModel list for a match with a code and message. The list is stored by
 * reference and returned unchanged by getData.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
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

    /**
     * The list prints through its own toString, so every event's toString appears on one line.
     */
    @Override
    public String toString() {
        return "MatchLiveApiResponse{" +
                "data=" + data +
                '}';
    }
}
