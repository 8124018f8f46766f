/*
 * Carries the result of a login: a token, a user id, an expires value and a refresh token, set
 * together in the constructor and only read afterwards.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class LoginModel implements Serializable {
    private String token;
    private String userId;
    /**
     * Boxed Long, so it may be null; unboxing it for a comparison would then throw
     * NullPointerException.
     */
    private Long expires;
    private String refreshToken;


    public LoginModel(String token, String userId, Long expires, String refreshToken) {
        this.token = token;
        this.userId = userId;
        this.expires = expires;
        this.refreshToken = refreshToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Long getExpires() {
        return expires;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * The output includes both token strings exactly as stored.
     */
    @Override
    public String toString() {
        return "LoginModel{" +
                "token='" + token + '\'' +
                ", userId='" + userId + '\'' +
                ", expires=" + expires +
                ", refreshToken='" + refreshToken + '\'' +
                '}';
    }
}
