/*
 * Holds the paging arguments for the followed-list POST, on top of the base request that
 * ApiRequestService supplies.
 */
package com.pribetor.ouhe.apis.followingList;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class FollowingListApiRequest extends ApiRequest {
    /**
     * Both fields are boxed, so either may be null. toString shows only these two, not the
     * inherited fields.
     */
    private Integer size;
    private Long time;

    public FollowingListApiRequest(Integer size, Long time) {
        super(ApiRequestService.getApiRequest());
        this.size = size;
        this.time = time;
    }

    public Integer getSize() {
        return size;
    }

    public Long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "FollowingListApiRequest{" +
                "size=" + size +
                ", time=" + time +
                '}';
    }
}
