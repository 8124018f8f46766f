/*
 * Wraps one payment record id given as a String. The constructor sets it, and setPayRecordId can
 * replace it later.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class PayRecordApiRequest extends ApiRequest {

    private String payRecordId;

    public PayRecordApiRequest(String payRecordId) {
        super(ApiRequestService.getApiRequest());
        this.payRecordId = payRecordId;
    }

    public String getPayRecordId() {
        return payRecordId;
    }

    public void setPayRecordId(String payRecordId) {
        this.payRecordId = payRecordId;
    }
}
