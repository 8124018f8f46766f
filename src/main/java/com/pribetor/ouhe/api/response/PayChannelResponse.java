/*
 * Holds a PayChannelModel list that is given at construction and can later be replaced through
 * setData.
 */
package com.pribetor.ouhe.api.response;

import com.pribetor.ouhe.api.ApiResponse;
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
     * The whole list reference is swapped, and getData returns the new one from then on.
     */
    public void setData(List<PayChannelModel> data) {
        this.data = data;
    }
}
