package com.pribetor.ouhe.utils;

/**
 * 应用内登录类型
 */
public enum LoginTypeEnum {
    // 1、手机号密码
    MOBILE_PWD,
    // 2、手机号验证码
    MOBILE_CAPTCHA,
    // 3、第三方登录
    OTHER
}
