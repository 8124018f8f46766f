/*
 * Wraps the followed-list reply: the code and message kept by ApiResponse, plus a list of
 * CommunityFollowModel items.
 */
package com.pribetor.ouhe.apis.followingList;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.CommunityFollowModel;

import java.util.List;

public class FollowingListApiResponse extends ApiResponse {
    private List<CommunityFollowModel> data;

    public FollowingListApiResponse(String code, String message, List<CommunityFollowModel> data) {
        super(code, message);
        this.data = data;
    }

    /**
     * Returns the stored reference as given. The constructor does not check it, so it may be null.
     */
    public List<CommunityFollowModel> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "FollowingListApiResponse{" +
                "data=" + data +
                '}';
    }
}
