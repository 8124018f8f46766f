/*
 * Same shape as PayRecordListApiRequest: int page and size fixed by the constructor, with no
 * PagedRequest setters to change them.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class RecommendHistoryApiRequest extends ApiRequest {

    private int page;
    private int size;

    public RecommendHistoryApiRequest(int page, int size) {
        super(ApiRequestService.getApiRequest());
        this.page = page;
        this.size = size;
    }
}
