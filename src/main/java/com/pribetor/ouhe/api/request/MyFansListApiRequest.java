/*
 * Carries a time key and a page size for fetching fans. Both come either from the two-argument
 * constructor or from the PagedKeyRequest setters; the no-argument constructor leaves both at 0.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class MyFansListApiRequest extends ApiRequest implements PagedKeyRequest<Long> {

    public MyFansListApiRequest(long time, int size) {
        super(ApiRequestService.getApiRequest());
        this.time = time;
        this.size = size;
    }

    public MyFansListApiRequest() {
        super(ApiRequestService.getApiRequest());
    }

    private long time;

    private int size;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getSize() {
        return size;
    }

    @Override
    public void setKey(Long time) {
        // Null maps to 0 instead of keeping the earlier time.
        if (time == null)
            this.time = 0;
        else
            this.time = time;
    }

    @Override
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * The direction is dropped here, which matches enableBefore returning false.
     */
    @Override
    public void setType(Type type) {
    }

    @Override
    public String toString() {
        return "MyFocusListApiRequest{" +
                "time=" + time +
                ", size=" + size +
                '}';
    }

    @Override
    public boolean enableBefore() {
        return false;
    }
}
