/*
 * Holds a user id and paging values for listing notes. The offset is either given directly or
 * derived as page times size by the PagedRequest setters.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class NoteUserListApiRequest extends ApiRequest implements PagedRequest{

    private Long offset;
    private int size;
    private int page;
    private String userId;

    /**
     * A null size throws NullPointerException when it is unboxed into the int field.
     */
    public NoteUserListApiRequest(Long offset, Integer size, String userId) {
        super(ApiRequestService.getApiRequest());
        this.size = size;
        this.offset = offset;
        this.userId = userId;
    }

    /**
     * Leaves offset null and page and size at 0 until the paging setters run.
     */
    public NoteUserListApiRequest(String userId) {
        super(ApiRequestService.getApiRequest());
        this.userId = userId;
    }

    public Integer getSize() {
        return size;
    }

    /**
     * A boxed Integer argument selects this overload, which does not update offset, unlike
     * setSize(int).
     */
    public void setSize(Integer size) {
        this.size = size;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getOffset() {
        return offset;
    }

    public void setOffset(Long offset) {
        this.offset = offset;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
        // Widened to long before multiplying, so a large page times size does not wrap around.
        this.offset = (long) page * this.size;
    }

    @Override
    public void setSize(int size) {
        // Offset uses the stored page and this size, so either paging setter may come
        // first. For example, page 2 with a size of 10 gives offset 20.
        this.size = size;
        this.offset = (long) page * this.size;
    }
}
