/*
 * Builds a login request from a username, a password and a login type. At construction it prepares
 * the password according to the login type and attaches a push device token.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.utils.LoginTypeEnum;
import com.pribetor.ouhe.utils.Md5Util;

public class LoginApiRequest extends ApiRequest {
    private String username;
    private String password;
    private String loginType;
    private String pushDeviceToken;

    public LoginApiRequest(String username, String password, String loginType) {
        super(ApiRequestService.getApiRequest());
        this.username = username;
        // loginType must be non-null because equals is called on it. Only the mobile captcha type
        // keeps the password as given; every other type stores the digest returned by Md5Util.md5.
        if (loginType.equals(LoginTypeEnum.MOBILE_CAPTCHA.toString())){
            this.password = password;
        }else {
            this.password = Md5Util.md5(password);
        }
        this.loginType = loginType;
        // Copies the static device token from App as it stands right now, so a token assigned
        // later is not picked up by this instance.
        this.pushDeviceToken = App.UMENG_DEVICE_TOKEN;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getPushDeviceToken() {
        return pushDeviceToken;
    }
}
