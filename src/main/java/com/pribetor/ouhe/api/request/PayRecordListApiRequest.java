/*
 * Page and size arrive through the constructor only; there are no setters, so each page needs a
 * new object.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class PayRecordListApiRequest extends ApiRequest {

    private int page;
    private int size;

    public PayRecordListApiRequest(int page, int size) {
        super(ApiRequestService.getApiRequest());
        this.page = page;
        this.size = size;
    }
}
