/*
 * Pages by offset: each setter recomputes offset as page times size in long arithmetic, so
 * setSize(20) and setPage(3) give an offset of 60 in either order.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * Notes the user bought, paged by offset like the other match/note/my lists.
 */
public class NoteUserPayListApiRequest extends ApiRequest implements PagedRequest {

    /**
     * Being transient, page is skipped by Gson and Java serialization, leaving offset and size to
     * describe the page.
     */
    private transient int page;

    private long offset;

    private int size;

    public NoteUserPayListApiRequest() {
        super(ApiRequestService.getApiRequest());
    }

    @Override
    public void setPage(int page) {
        this.page = page;
        this.offset = (long) page * size;
    }

    @Override
    public void setSize(int size) {
        this.size = size;
        this.offset = (long) page * size;
    }
}
