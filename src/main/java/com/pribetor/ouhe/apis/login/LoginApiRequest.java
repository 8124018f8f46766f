/*
 * Builds the login body, choosing how the password is sent based on the login type.
 */
package com.pribetor.ouhe.apis.login;

import com.pribetor.ouhe.apis.ApiRequest;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.utils.LoginTypeEnum;
import com.pribetor.ouhe.utils.Md5Util;

public class LoginApiRequest extends ApiRequest {

    private String username;

    private String password;

    private String loginType;

    /**
     * loginType must not be null, because equals is called on it. For any type other than the
     * mobile captcha one, the stored password is the MD5 result of the input, not the input
     * itself.
     */
    public LoginApiRequest(String username, String password, String loginType) {
        super(ApiRequestService.getApiRequest());
        this.username = username;
        if (loginType.equals(LoginTypeEnum.MOBILE_CAPTCHA.toString())) {
            this.password = password; // mobile_captcha 类型情况下不能做 MD5 操作
        } else {
            this.password = Md5Util.md5(password);
        }
        this.loginType = loginType;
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
}
