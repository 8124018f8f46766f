/*
 * Request body for the follow endpoint, carrying the target user ID and the follow status on top
 * of the shared fields from ApiRequestService.getApiRequest().
 */
package com.pribetor.ouhe.apis.communityFollow;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class CommunityFollowApiRequest extends ApiRequest {
    //用户id
    private String followingUserId;

    //最终状态
    private Integer status;

    /**
     * Neither argument is checked, so a null ID or status is sent as given.
     */
    public CommunityFollowApiRequest(String followingUserId, Integer status) {
        super(ApiRequestService.getApiRequest());
        this.followingUserId = followingUserId;
        this.status = status;
    }

    public String getFollowingUserId() {
        return followingUserId;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Quotes the user ID, so an ID of u7 with status 1 prints
     * CommunityFollowApiRequest{followingUserId='u7', status=1}, and a null ID prints as 'null'.
     */
    @Override
    public String toString() {
        return "CommunityFollowApiRequest{" +
                "followingUserId='" + followingUserId + '\'' +
                ", status=" + status +
                '}';
    }
}
