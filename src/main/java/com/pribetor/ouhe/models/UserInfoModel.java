/*
 * Serializable holder for a user's account figures, profile text and flags, reached only through
 * getters and setters that add no checks or derived values. Every field except isCertifiedExpert
 * is a boxed type, so its getter returns null until a value is set; isCertifiedExpert is a
 * primitive and reads false by default.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class UserInfoModel implements Serializable {
    /**
     * The gold, cash and diamond amounts are null rather than zero when they were never set.
     */
    private Long gold;
    private Long cash;
    private Long diamond;
    /**
     * Kept as a Long with no unit conversion here; the getter returns exactly what the setter
     * received.
     */
    private Long vipEndTime;
    private Boolean isVip;
    private String newPortrait;
    private Integer newPortraitType;
    private String mobile;
    private String nikename;
    private String signature;
    private Boolean signin;
    /**
     * Primitive, so it is never null; setIsCertifiedExpert and setCertifiedExpert both write this
     * same field.
     */
    private boolean isCertifiedExpert;
    private Integer unreadSize;

    public Long getGold() {
        return gold;
    }

    public void setGold(Long gold) {
        this.gold = gold;
    }

    public Long getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(Long vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    /**
     * Returns the isVip field, which may be null, so callers that unbox the result need a null
     * check first.
     */
    public Boolean getVip(){
        return isVip;
    }

    public void setVip(Boolean vip) {
        isVip = vip;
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

    public String getNikename() {
        return nikename;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Boolean getSignin() {
        return signin;
    }

    public void setSignin(Boolean signin) {
        this.signin = signin;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getUnreadSize() {
        return unreadSize;
    }

    public void setUnreadSize(Integer unreadSize) {
        this.unreadSize = unreadSize;
    }

    public boolean isCertifiedExpert() {
        return isCertifiedExpert;
    }

    /**
     * Has the same effect as setCertifiedExpert further down; either setter may be used.
     */
    public void setIsCertifiedExpert(boolean isCertifiedExpert) {
        this.isCertifiedExpert = isCertifiedExpert;
    }

    public Long getCash() {
        return cash;
    }

    public void setCash(Long cash) {
        this.cash = cash;
    }

    public void setCertifiedExpert(boolean certifiedExpert) {
        isCertifiedExpert = certifiedExpert;
    }

    public Long getDiamond() {
        return diamond;
    }

    public void setDiamond(Long diamond) {
        this.diamond = diamond;
    }
}
