/*
 * Plain enum of purchase states with no fields or methods; the constants differ only by name and
 * position.
 */
package com.pribetor.ouhe.utils;

public enum PurchaseStatusEnum {

    PURCHASE_STATUS_FREE,                 //免费
    PURCHASE_STATUS_NOT_FREE ,            //非免费

    PURCHASE_STATUS_EXPIRED,              //已过期
    PURCHASE_STATUS_PAID,                 //已购买
    PURCHASE_STATUS_UNPAID,               //未购买
    PURCHASE_STATUS_END,                  //结束状态

    OTHER,

}
