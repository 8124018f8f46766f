/*
 * Parsed payChannel reply. It carries a list of PayChannelModel entries under data, next to the
 * inherited code and message.
 */
package com.pribetor.ouhe.apis.payChannel;

import com.pribetor.ouhe.apis.ApiResponse;
import com.pribetor.ouhe.models.PayChannelModel;

import java.util.List;

public class PayChannelResponse extends ApiResponse {
    private List<PayChannelModel> data;

    public PayChannelResponse(String code, String message, List<PayChannelModel> data) {
        super(code, message);
        this.data = data;
    }

    public List<PayChannelModel> getData() {
        return data;
    }

    /**
     * Replaces the whole list reference; no copy is made by this setter.
     */
    public void setData(List<PayChannelModel> data) {
        this.data = data;
    }
}
