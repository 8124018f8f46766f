/*
 * Bundles the inputs of a payment call: a channel code, a pay id, an amount, a type code and a
 * source id. All five come from the constructor, and each has a setter that can replace it
 * afterwards.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class PayRequest extends ApiRequest {

    private String channelCode;
    private Integer payId;
    private Long payMoney;
    private Integer type;
    private Long sourceId;

    /**
     * No value is checked or converted. payMoney is kept as the Long passed in, and any argument
     * may be null.
     */
    public PayRequest(String channelCode, Integer payId, Long payMoney, Integer type, Long sourceId) {
        super(ApiRequestService.getApiRequest());
        this.channelCode = channelCode;
        this.payId = payId;
        this.payMoney = payMoney;
        this.type = type;
        this.sourceId = sourceId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getPayId() {
        return payId;
    }

    public void setPayId(Integer payId) {
        this.payId = payId;
    }

    public Long getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(Long payMoney) {
        this.payMoney = payMoney;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }
}
