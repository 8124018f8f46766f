/*
 * Mutable profile summary of another user: VIP flag, following and follower counts, nickname,
 * signature, mobile number, avatar and type, level title, and community counters for articles,
 * article replies and match notes, plus follow and at states. Every field has a plain getter and
 * setter with no validation, so any value a caller sets is stored unchanged.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * @Description: 用户基础信息
 */
public class OtherUserInfoModel implements Serializable {
    private boolean isVip;//是否VIP
    private int following;//关注
    private String nikename;//昵称
    private String signature;//签名
    /**
     * Kept as a String, so leading zeros or a plus sign survive unchanged.
     */
    private String mobile;//手机号
    private int followers;//粉丝
    /**
     * Stored as a plain int; nothing in this class defines which numbers are valid.
     */
    private int newPortraitType;//头像类型
    private String newPortrait;//头像
    private String userTitle;//等级title
    //返回社区数据
    private int content = 0;//社区  我的文章
    private int contentReply = 0;//社区   文章评论
    private int matchNoteCount = 0;//笔记数量
    /**
     * An int flag defaulting to 0; this class sets no rule on which values it may hold.
     */
    private int isFollow = 0;
    private int atStatus = 0;

    /**
     * The getter is named after the boolean field, not getIsVip.
     */
    public boolean isVip() {
        return isVip;
    }

    /**
     * Both setIsVip and setVip write the same field, so either can be used.
     */
    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }


    public int getFollowing() {
        return following;
    }


    public void setFollowing(int following) {
        this.following = following;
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


    public String getMobile() {
        return mobile;
    }


    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    public int getFollowers() {
        return followers;
    }


    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public int getNewPortraitType() {
        return newPortraitType;
    }

    public void setNewPortraitType(int newPortraitType) {
        this.newPortraitType = newPortraitType;
    }

    public String getNewPortrait() {
        return newPortrait;
    }

    public void setNewPortrait(String newPortrait) {
        this.newPortrait = newPortrait;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public int getContent() {
        return content;
    }

    public void setContent(int content) {
        this.content = content;
    }

    public int getContentReply() {
        return contentReply;
    }

    public void setContentReply(int contentReply) {
        this.contentReply = contentReply;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getMatchNoteCount() {
        return matchNoteCount;
    }

    public void setMatchNoteCount(int matchNoteCount) {
        this.matchNoteCount = matchNoteCount;
    }

    public int getAtStatus() {
        return atStatus;
    }

    public void setAtStatus(int atStatus) {
        this.atStatus = atStatus;
    }
}
