/*
 * Holds the signed-in user's account, session tokens, profile, balances and flags as one
 * serializable bean. Boxed fields stay null when not set, while goldCoin and the two unread
 * counters default to 0. The only logic is the two readers isCertifiedExpert and isSignin, which
 * fold null into false. Their get counterparts return the raw Boolean, null included.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * The signed-in user as UserService keeps and saves it. diamond is already divided by 100; cash
 * is in fen.
 */
public class User implements Serializable {
    private String userId;
    private String username;
    private String password;
    private String loginType;
    private String token;
    private String refreshToken;
    /** Epoch milliseconds when the token expires. */
    private Long tokenExpireTime;
    private String imei;
    private String nickname;
    private String signature;
    private String mobile;
    /** Index into the app's built-in avatars. */
    private Integer portrait;
    /**
     * This is read either as a built-in avatar index or as an image URL, depending on
     * newPortraitType. Set the two together, or the string will be read the wrong way.
     */
    private String newPortrait;
    /** Says how newPortrait is read: a built-in avatar index or an image URL. */
    private Integer newPortraitType;
    private int goldCoin;
    /**
     * No further scaling is applied here, so a stored 12 is shown as 12, not as 0.12.
     */
    private Long diamond;
    /**
     * Stored in fen: a value of 150 stands for 1.50 yuan, so divide by 100 for display.
     */
    private Long cash;
    /**
     * This is a Boolean and may be null. Boolean.TRUE.equals(getIsVip()) treats null as not VIP
     * without an unboxing exception.
     */
    private Boolean isVip;
    private Long vipEndTime;
    /**
     * Both counters are primitive ints, so they read as 0 before anything sets them.
     */
    private int unreadSize;
    private int atUnreadSize;
    private Boolean certifiedExpert;
    /** Whether today's check-in is done. */
    private Boolean signin;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Check for null first, then compare with System.currentTimeMillis(). A value at or below the
     * current time means the token has expired.
     */
    public Long getTokenExpireTime() {
        return tokenExpireTime;
    }

    public void setTokenExpireTime(Long tokenExpireTime) {
        this.tokenExpireTime = tokenExpireTime;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getPortrait() {
        return portrait;
    }

    public void setPortrait(Integer portrait) {
        this.portrait = portrait;
    }

    public String getNewPortrait() {
        return newPortrait;
    }

    public void setNewPortrait(String newPortrait) {
        this.newPortrait = newPortrait;
    }

    public Integer getNewPortraitType() {
        return newPortraitType;
    }

    public void setNewPortraitType(Integer newPortraitType) {
        this.newPortraitType = newPortraitType;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public void setGoldCoin(int goldCoin) {
        this.goldCoin = goldCoin;
    }

    public Long getDiamond() {
        return diamond;
    }

    public void setDiamond(Long diamond) {
        this.diamond = diamond;
    }

    public Long getCash() {
        return cash;
    }

    public void setCash(Long cash) {
        this.cash = cash;
    }

    public Boolean getIsVip() {
        return isVip;
    }

    public void setIsVip(Boolean isVip) {
        this.isVip = isVip;
    }

    public Long getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(Long vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public int getUnreadSize() {
        return unreadSize;
    }

    public void setUnreadSize(int unreadSize) {
        this.unreadSize = unreadSize;
    }

    public int getAtUnreadSize() {
        return atUnreadSize;
    }

    public void setAtUnreadSize(int atUnreadSize) {
        this.atUnreadSize = atUnreadSize;
    }

    /**
     * Null and false both give false, so a profile that never set this counts as not certified.
     * Plainly unboxing the field would throw on null.
     */
    public boolean isCertifiedExpert() {
        return certifiedExpert != null && certifiedExpert;
    }

    public Boolean getCertifiedExpert() {
        return certifiedExpert;
    }

    public void setCertifiedExpert(Boolean certifiedExpert) {
        this.certifiedExpert = certifiedExpert;
    }

    /**
     * This applies the same null-to-false rule as isCertifiedExpert, so an unset value means
     * today's check-in counts as not done.
     */
    public boolean isSignin() {
        return signin != null && signin;
    }

    public Boolean getSignin() {
        return signin;
    }

    public void setSignin(Boolean signin) {
        this.signin = signin;
    }
}
