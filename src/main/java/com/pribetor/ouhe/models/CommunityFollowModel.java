/*
 * Describes one follow entry: name, portrait data, user ID, status and follow time, all fixed by
 * the constructor. Equality and hashing use only the four identity fields and leave status and
 * time out.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

//社区关注
public class CommunityFollowModel implements Serializable {
    private String nickName;//粉丝昵称
    private Integer newPortraitType;//粉丝头像类型
    private String newPortrait;//粉丝头像地址
    private String userId;//粉丝ID
    private Integer status;//粉丝状态
    private Long time;//关注时间

    public CommunityFollowModel(String nickName, Integer newPortraitType, String newPortrait, String userId, Integer status, Long time) {
        this.nickName = nickName;
        this.newPortraitType = newPortraitType;
        this.newPortrait = newPortrait;
        this.userId = userId;
        this.status = status;
        this.time = time;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getNewPortraitType() {
        return newPortraitType;
    }

    public String getNewPortrait() {
        return newPortrait;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getTime() {
        return time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CommunityFollowModel model = (CommunityFollowModel) o;
        // status and time are not compared, so two entries for the same follower with status 1 and
        // status 2 are equal. EqualsBuilder treats two nulls as equal.
        return new EqualsBuilder()
                .append(nickName, model.nickName)
                .append(newPortraitType, model.newPortraitType)
                .append(newPortrait, model.newPortrait)
                .append(userId, model.userId)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals, so equal entries share a hash. HashCodeBuilder
        // requires both seeds to be odd and non-zero, so changing 17 or 37 to an even number
        // throws IllegalArgumentException.
        return new HashCodeBuilder(17, 37)
                .append(nickName)
                .append(newPortraitType)
                .append(newPortrait)
                .append(userId)
                .toHashCode();
    }

}
