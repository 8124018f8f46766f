/*
 * Parsed payConfig reply. It holds a list of PayConfigModel under data, alongside the code and
 * message from ApiResponse.
 */
package com.pribetor.ouhe.apis.payConfig;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.PayConfigModel;

import java.util.List;

public class PayConfigResponse extends ApiResponse {
    private List<PayConfigModel> data;

    public PayConfigResponse(String code, String message, List<PayConfigModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<PayConfigModel> getData() {
        return data;
    }

    /**
     * Swaps in a new list reference; the given list is stored without copying.
     */
    public void setData(List<PayConfigModel> data) {
        this.data = data;
    }
}
