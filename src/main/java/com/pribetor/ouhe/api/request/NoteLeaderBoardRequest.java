/*
 * Board type is fixed by the constructor, which also takes a starting page and size; the
 * PagedRequest setters can then overwrite page and size.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * type 1: 7-day board, 2: 30-day board.
 */
public class NoteLeaderBoardRequest extends ApiRequest implements PagedRequest {

    private int type;
    private int page;
    private int size;

    /**
     * Any int type is stored; nothing limits it to 1 or 2.
     */
    public NoteLeaderBoardRequest(int type, int page, int size) {
        super(ApiRequestService.getApiRequest());
        this.type = type;
        this.page = page;
        this.size = size;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void setSize(int size) {
        this.size = size;
    }
}
