/*
 * Carries a page size and a Long time value for the following list. Both are set once at
 * construction, have no setters, and are both printed by toString.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class FollowingListApiRequest extends ApiRequest {
    private Integer size;
    private Long time;

    /**
     * Both arguments are boxed and may be null, and they are stored without checks.
     */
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
