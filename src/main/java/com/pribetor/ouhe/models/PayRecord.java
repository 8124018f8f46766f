/*
 * Mutable record of one payment: its id, amount, numeric status with its display text, and
 * creation and processing times. Every field has a plain getter and setter with no validation.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * 支付记录
 */
public class PayRecord implements Serializable {
    private String payRecordId;
    /**
     * Boxed Long, so a missing amount stays null, and unboxing a null into a long throws
     * NullPointerException.
     */
    private Long money;
    private String payStatusShow;//状态说明
    /**
     * Kept separately from payStatusShow; the two setters are independent and nothing keeps them
     * matching.
     */
    private Integer payStatus;
    /**
     * Both times are boxed Long and may be null; this class fixes no unit for them.
     */
    private Long createTime;
    private Long dealTime;

    public String getPayRecordId() {
        return payRecordId;
    }

    public void setPayRecordId(String payRecordId) {
        this.payRecordId = payRecordId;
    }

    public Long getMoney() {
        return money;
    }

    public void setMoney(Long money) {
        this.money = money;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatusShow() {
        return payStatusShow;
    }

    public void setPayStatusShow(String payStatusShow) {
        this.payStatusShow = payStatusShow;
    }

    public Long getDealTime() {
        return dealTime;
    }

    public void setDealTime(Long dealTime) {
        this.dealTime = dealTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
