/*
 * Has no fields besides paging: page and size start at 0 and are written only through the
 * PagedRequest setters, with no getters to read them back.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class NoteIncomeRecordRequest extends ApiRequest implements PagedRequest {

    private int page;
    private int size;

    public NoteIncomeRecordRequest() {
        super(ApiRequestService.getApiRequest());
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
