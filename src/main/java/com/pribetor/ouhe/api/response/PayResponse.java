/*
 * Carries a PayModel payload that the constructor sets and setData can later replace.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
import com.pribetor.ouhe.models.PayModel;

public class PayResponse extends ApiResponse {
    private PayModel data;

    public PayResponse(String code, String message, PayModel data) {
        super(code, message);
        this.data = data;
    }

    public PayModel getData() {
        return data;
    }

    public void setData(PayModel data) {
        this.data = data;
    }
}
