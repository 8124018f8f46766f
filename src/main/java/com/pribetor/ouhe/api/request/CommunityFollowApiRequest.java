/*
 * Request naming the id of a user to follow and an Integer status, both fixed at construction.
 * toString quotes the id but not the status.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class CommunityFollowApiRequest extends ApiRequest {

    private String followingUserId;
    private Integer status;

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

    @Override
    public String toString() {
        return "CommunityFollowApiRequest{" +
                "followingUserId='" + followingUserId + '\'' +
                ", status=" + status +
                '}';
    }
}
