/*
 * Holds the session credentials for one user: user id, access token, an expiry value and a refresh
 * token. All are set once in the constructor and read through getters.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class RefreshTokenModel implements Serializable {
    private String userId;
    private String token;
    /**
     * Boxed, so it may be null; this class fixes no unit for it and never compares it to the
     * current time.
     */
    private Long expires;
    private String refreshToken;

    public RefreshTokenModel(String userId, String token, Long expires, String refreshToken){
        this.userId = userId;
        this.token = token;
        this.expires = expires;
        this.refreshToken = refreshToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public Long getExpires() {
        return expires;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public String toString() {
        return "RefreshTokenModel{" +
                "userId='" + userId + '\'' +
                ", token='" + token + '\'' +
                ", expires=" + expires +
                ", refreshToken='" + refreshToken + '\'' +
                '}';
    }
}
