/*
 * Serializable record of a reward tied to a user's nickname and portrait, holding a reward count,
 * a diamond amount, a payment configuration and an optional source id and type. It declares no
 * equals or hashCode, so two instances are equal only when they are the same object.
 */
package com.pribetor.ouhe.bean;

import com.pribetor.ouhe.models.PayConfigModel;

import java.io.Serializable;

public class UserReward implements Serializable {
    private String nickName;
    private String newPortrait;
    private Integer newPortraitType;
    /**
     * Primitive int, while diamond is a primitive long, so both default to 0 when not set.
     */
    private int rewardNumber;
    private long diamond;
    /**
     * Being a field of a Serializable class, a non-null value is written during serialization only
     * if PayConfigModel.Config is itself Serializable.
     */
    private PayConfigModel.Config payConfig;
    /**
     * Boxed, so null means no source was given, distinct from a source id of 0.
     */
    private Long sourceId;
    /**
     * Boxed as well; callers must check for null before unboxing it into an int.
     */
    private Integer type;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public int getRewardNumber() {
        return rewardNumber;
    }

    public void setRewardNumber(int rewardNumber) {
        this.rewardNumber = rewardNumber;
    }

    public long getDiamond() {
        return diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public PayConfigModel.Config getPayConfig() {
        return payConfig;
    }

    public void setPayConfig(PayConfigModel.Config payConfig) {
        this.payConfig = payConfig;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
