/*
 * Both fields are set once in the constructor; the class has no accessors, so no method changes
 * its values afterwards.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

/**
 * 实名认证：身份证号和姓名
 */
public class CertificationRequest extends ApiRequest {

    private String idCard;
    private String realName;

    public CertificationRequest(String idCard, String realName) {
        super(ApiRequestService.getApiRequest());
        this.idCard = idCard;
        this.realName = realName;
    }
}
