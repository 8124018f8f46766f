/*
 * Pairs a payment request body string with its pay record id; the no-argument constructor leaves
 * both null until the setters run.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * @Description: 支付信息
 */
public class PayModel implements Serializable {
    private String bodyStr;
    private String payRecordId;
    public PayModel(){

    }

    public String getBodyStr() {
        return bodyStr;
    }

    public void setBodyStr(String bodyStr) {
        this.bodyStr = bodyStr;
    }

    public String getPayRecordId() {
        return payRecordId;
    }

    public void setPayRecordId(String payRecordId) {
        this.payRecordId = payRecordId;
    }
}
