/*
 * Request carrying profile edits: nickname, signature, portrait and a portrait type, none of which
 * can change after construction. toString lists every field, quoting the three strings.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;

public class ChangeUserInfoApiRequest extends ApiRequest {
    private String nickName;
    private String signature;
    private String portrait;
    private Integer portraitType;

    /**
     * The three-argument form sets portraitType to 0. The four-argument constructor stores
     * whatever type it is given, including null.
     */
    public ChangeUserInfoApiRequest(String nickName, String signature, String portrait) {
        super(ApiRequestService.getApiRequest());
        this.nickName = nickName;
        this.signature = signature;
        this.portrait = portrait;
        this.portraitType =0;
    }

    public  ChangeUserInfoApiRequest(String nickName, String signature, String portrait,Integer portraitType) {
        super(ApiRequestService.getApiRequest());
        this.nickName = nickName;
        this.signature = signature;
        this.portrait = portrait;
        this.portraitType =portraitType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSignature() {
        return signature;
    }

    public String getPortrait() {
        return portrait;
    }

    public Integer getPortraitType() {
        return portraitType;
    }

    @Override
    public String toString() {
        return "ChangeUserInfoApiRequest{" +
                "nickName='" + nickName + '\'' +
                ", signature='" + signature + '\'' +
                ", portrait='" + portrait + '\'' +
                ", portraitType=" + portraitType +
                '}';
    }
}
