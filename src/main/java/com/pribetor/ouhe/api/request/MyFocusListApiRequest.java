package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * One user's following list, paged by a time key like MyFansListApiRequest. enableBefore returns
 * false, so only one direction is used.
 */
public class MyFocusListApiRequest extends ApiRequest implements PagedKeyRequest<Long> {

    private String userId;

    private long time;

    private int size;

    public MyFocusListApiRequest(String userId) {
        super(ApiRequestService.getApiRequest());
        this.userId = userId;
    }

    public MyFocusListApiRequest(String userId, long time) {
        this(userId);
        this.time = time;
    }

    @Override
    public void setKey(Long time) {
        this.time = time == null ? 0 : time;
    }

    @Override
    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public void setType(Type type) {
    }

    @Override
    public boolean enableBefore() {
        return false;
    }
}
