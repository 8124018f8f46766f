/*
 * Captures the current user's id and refresh token, plus the app's push device token, at
 * construction time.
 */
package com.pribetor.ouhe.api.request;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.api.ApiRequest;
import com.pribetor.ouhe.models.User;
import com.pribetor.ouhe.services.ApiRequestService;
import com.pribetor.ouhe.services.UserService;

public class RefreshTokenApiRequest extends ApiRequest {

    private String userId;
    private String refreshToken;
    private String pushDeviceToken;

    public RefreshTokenApiRequest() {
        super(ApiRequestService.getApiRequest());
        // Loads the user from disk if none is in memory. If that still finds none, both fields
        // fall back to empty strings.
        if (UserService.getUserInstance() == null) {
            UserService.loadUserFromDisk(App.getContext());
        }
        User u = UserService.getUserInstance();
        this.userId = u != null ? u.getUserId() : "";
        this.refreshToken = u != null ? u.getRefreshToken() : "";
        // Read once here, so a device token set later is not reflected in this request.
        this.pushDeviceToken = App.UMENG_DEVICE_TOKEN;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getPushDeviceToken() {
        return pushDeviceToken;
    }
}
