/*
 * Request body for a payment. It carries a channel code, a pay id and an amount on top of the base
 * request fields from ApiRequestService.
 */
package com.pribetor.ouhe.apis.pay;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class PayRequest extends ApiRequest {
    private String channelCode;
    private Integer payId;
    /**
     * The amount is a Long and is sent as given. No range or unit check is made here.
     */
    private Long payMoney;

    public PayRequest(String channelCode, Integer payId, Long payMoney) {
        // The base fields are taken from ApiRequestService when the object is built.
        super(ApiRequestService.getApiRequest());
        this.channelCode = channelCode;
        this.payId = payId;
        this.payMoney = payMoney;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public Integer getPayId() {
        return payId;
    }

    public Long getPayMoney() {
        return payMoney;
    }
}
