/*
 * Holds a PayConfigModel list from the constructor. setData can swap it, and getData returns
 * whichever list was set last.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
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

    public void setData(List<PayConfigModel> data) {
        this.data = data;
    }
}
