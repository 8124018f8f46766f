/*
 * Lists the captcha purposes, each carrying the fixed integer 1 to 4 that getValue returns.
 */
package com.pribetor.ouhe.utils;

public enum CaptchaTypeEnum {
    RESET_PASSWORD(1),
    LOGIN_REGISTER(2),
    BIND_MOBILE(3),
    UNBIND_MOBILE(4);

    private int value;

    CaptchaTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
