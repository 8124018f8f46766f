/*
 * Holds a MatchHotModel list with the code and message. getData returns the exact reference given
 * to the constructor, so changes made through it are seen by every holder.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.MatchHotModel;

import java.util.List;

public class MatchHotListApiResponse extends ApiResponse {
    private List<MatchHotModel> data;

    public MatchHotListApiResponse(String code, String message, List<MatchHotModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<MatchHotModel> getData() {
        return data;
    }
}
