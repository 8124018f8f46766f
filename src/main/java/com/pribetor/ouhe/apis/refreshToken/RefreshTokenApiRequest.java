/*
 * Body for the token refresh call, filled entirely in the constructor from the current UserService
 * user, fixed values and the device's Android Build fields; unlike the other request bodies, it
 * does not extend ApiRequest.
 */
package com.pribetor.ouhe.apis.refreshToken;

import android.os.Build;

import com.pribetor.ouhe.AlphaBallConstants;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.services.UserService;

public class RefreshTokenApiRequest {
    private String channel;
    private String imei;
    private String os;
    private String v;
    private String userId;
    private String refreshToken;
    private String os_v;
    private String brand;
    private String model;

    public RefreshTokenApiRequest() {
        // getUserInstance must return a user here, since its fields are read right away; a null
        // user throws NullPointerException.
        User user = UserService.getUserInstance();
        this.channel = AlphaBallConstants.APK_CHANNEL;
        this.imei = user.getImei();
        this.os = "android";
        // v is always sent as this fixed string.
        this.v = "1.1.1";
        this.userId = user.getUserId();
        this.refreshToken = user.getRefreshToken();
        this.os_v = Build.VERSION.RELEASE;
        this.brand = Build.BRAND;
        this.model = Build.MODEL;
    }

    public String getChannel() {
        return channel;
    }

    public String getImei() {
        return imei;
    }

    public String getOs() {
        return os;
    }

    public String getV() {
        return v;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getOs_v() {
        return os_v;
    }

    public String getModel() {
        return model;
    }

    public String getBrand() {
        return brand;
    }
}
