/*
 * Response holding a list of CommunityFollowModel beside the ApiResponse code and message; the
 * constructor assigns it and getData returns that same reference.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.CommunityFollowModel;

import java.util.List;

public class FollowingListApiResponse extends ApiResponse {


    private List<CommunityFollowModel> data;

    public FollowingListApiResponse(String code, String message, List<CommunityFollowModel> data) {
        super(code, message);
        this.data = data;
    }
    public List<CommunityFollowModel> getData() {
        return data;
    }


    /**
     * Prints data only, without code or message.
     */
    @Override
    public String toString() {
        return "FollowingListApiResponse{" +
                "data=" + data +
                '}';
    }
}
