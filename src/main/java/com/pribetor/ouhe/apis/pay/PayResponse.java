/*
 * Parsed payment reply. It adds one PayModel under data to the code and message.
 */
package com.pribetor.ouhe.apis.pay;

import com.pribetor.ouhe.apis.ApiResponse;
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

    /**
     * The setter lets callers replace data after parsing.
     */
    public void setData(PayModel data) {
        this.data = data;
    }
}
