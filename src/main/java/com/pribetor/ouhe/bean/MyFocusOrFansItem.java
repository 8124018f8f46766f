/*
 * Serializable entry in a list of users, supplying its time field as the paging key through
 * PagedKeyDataSource.PagedKey<Long>. Equality and hashing cover all eight fields, so two entries
 * for the same userId compare unequal once status, followers, portrait or atStatus differ.
 */
package com.pribetor.ouhe.bean;

import com.pribetor.ouhe.repository.PagedKeyDataSource;

import java.io.Serializable;
import java.util.Objects;

public class MyFocusOrFansItem implements PagedKeyDataSource.PagedKey<Long>, Serializable {

    private String userId;
    private String nickName;
    private int status;
    /**
     * Boxed, unlike the other numeric fields, so it can be null when no portrait type was set;
     * equals and hashCode handle that through Objects.equals and Objects.hash.
     */
    private Integer newPortraitType;
    private String newPortrait;
    private int followers;
    /**
     * Doubles as the paging key returned by getKey.
     */
    private long time;
    private int atStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getNewPortraitType() {
        return newPortraitType;
    }

    public void setNewPortraitType(Integer newPortraitType) {
        this.newPortraitType = newPortraitType;
    }

    public String getNewPortrait() {
        return newPortrait;
    }

    public void setNewPortrait(String newPortrait) {
        this.newPortrait = newPortrait;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getAtStatus() {
        return atStatus;
    }

    public void setAtStatus(int atStatus) {
        this.atStatus = atStatus;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a plain
     * MyFocusOrFansItem; primitives are compared with == and the reference fields with
     * Objects.equals, which treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyFocusOrFansItem that = (MyFocusOrFansItem) o;
        return status == that.status &&
                followers == that.followers &&
                time == that.time &&
                atStatus == that.atStatus &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(nickName, that.nickName) &&
                Objects.equals(newPortraitType, that.newPortraitType) &&
                Objects.equals(newPortrait, that.newPortrait);
    }

    /**
     * Hashes the same eight fields equals compares, which keeps equal entries hashing alike;
     * changing any field after the entry is put in a hash-based collection changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(userId, nickName, status, newPortraitType, newPortrait, followers, time, atStatus);
    }

    /**
     * Autoboxes the primitive time, so the key is never null; with time 1500 the key is Long 1500,
     * and two entries with the same time yield equal keys.
     */
    @Override
    public Long getKey() {
        return time;
    }
}
