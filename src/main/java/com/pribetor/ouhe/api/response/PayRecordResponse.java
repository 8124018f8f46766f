/*
 * Carries a PayRecord payload with the code and message. It is set by the constructor and can be
 * replaced with setData.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.PayRecord;

public class PayRecordResponse extends ApiResponse {
    private PayRecord data;

    public PayRecordResponse(String code, String message, PayRecord data) {
        super(code, message);
        this.data = data;
    }

    public PayRecord getData() {
        return data;
    }

    public void setData(PayRecord data) {
        this.data = data;
    }
}
