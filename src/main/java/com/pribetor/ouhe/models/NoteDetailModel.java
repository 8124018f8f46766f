/*
 * Mutable bean for a note's detail view. It combines ids, times, text, counts and price with
 * per-viewer flags and with nested NoteMatchViewpoints, NoteUser, NoteMatch, Status and
 * NoteDetailImagesModel objects. Every field except type is boxed and starts null; type is a
 * primitive int that starts at 0. Several Boolean flags have two accessor pairs, getX/setX and
 * getIsX/setIsX, that read and write the same field. getRewardNumber is the only getter that
 * replaces null with a default.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * 专家方案详情
 */
public class NoteDetailModel implements Serializable {

    /**
     * 方案ID
     */
    private Long noteId;

    /**
     * 发布时间
     */
    private Long publishTime;

    /**
     * 标题
     */
    private String title;

    /**
     * 方案内容
     */
    private String content;

    /**
     * 赛后点评
     */
    private String review;

    /**
     * 浏览次数
     */
    private Integer browseCount;

    /**
     * 封盘时间
     */
    private Long closingExpire;

    /**
     * 方案价格
     */
    private Integer price;

    /**
     * 当前用户否已购买该方案
     */
    private Boolean isPurchased;

    /**
     * 已购人数
     */
    private Integer purchasedNumber;

    /**
     * 收藏
     */

    private Integer isCollect;

    /**
     * 收藏人数
     */
    private Integer collectNumber;

    /**
     * 悬赏
     */
    private Integer isReward;

    /**
     * 悬赏人数
     */
    private Integer rewardNumber;

    /**
     * 查看权限
     */
    private int type;

    /**
     * 专家盘口
     */
    private NoteMatchViewpoints viewpoints;

    /**
     * 发布人信息
     */
    private NoteUser user;

    /**
     * 比赛信息
     */
    private NoteMatch match;

    /**
     * 敬请期待
     */
    private Boolean isOpen;


    /**
     * 封盘标志
     */
    private Boolean isClosed;

    /**
     * 免费看
     */
    private Boolean isFree;

    /**
     * 是否自己的方案
     */
    private Boolean isOwner;

    /**
     * 方案状态
     */
    private Status state;


    /**
     * 返现
     */
    private Integer payback;

    /**
     * 方案图片列表
     */
    private NoteDetailImagesModel images;

    /**
     * isCollect is an Integer, not a Boolean, and so is isReward, so callers must compare these as
     * numbers, and either may be null.
     */
    public Integer getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Integer isCollect) {
        this.isCollect = isCollect;
    }

    public Integer getCollectNumber() {
        return collectNumber;
    }

    public void setCollectNumber(Integer collectNumber) {
        this.collectNumber = collectNumber;
    }

    public Integer getIsReward() {
        return isReward;
    }

    public void setIsReward(Integer isReward) {
        this.isReward = isReward;
    }

    /**
     * Returns 0 instead of null when unset. For example, a fresh instance gives 0 here while
     * getCollectNumber gives null, yet toString reads the raw field and prints rewardNumber=null.
     */
    public Integer getRewardNumber() {
        if (rewardNumber == null) {
            return 0;
        }
        return rewardNumber;
    }

    public void setRewardNumber(Integer rewardNumber) {
        this.rewardNumber = rewardNumber;
    }

    /**
     * Primitive int, so a fresh instance reports 0 rather than null, and an unset value cannot be
     * told apart from an explicit 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads the same isPurchased field as getIsPurchased; setPurchased and setIsPurchased both
     * write it, so the last call through either name wins.
     */
    public Boolean getPurchased() {
        return isPurchased;
    }

    public void setPurchased(Boolean purchased) {
        isPurchased = purchased;
    }

    /**
     * This is an alias of getIsOpen. getClosed/getIsClosed, getFree/getIsFree and
     * getOwner/getIsOwner follow the same pattern, with each pair sharing one field.
     */
    public Boolean getOpen() {
        return isOpen;
    }

    public void setOpen(Boolean open) {
        isOpen = open;
    }

    public Boolean getClosed() {
        return isClosed;
    }

    public void setClosed(Boolean closed) {
        isClosed = closed;
    }

    public Boolean getFree() {
        return isFree;
    }

    public void setFree(Boolean free) {
        isFree = free;
    }

    public Boolean getOwner() {
        return isOwner;
    }

    public void setOwner(Boolean owner) {
        isOwner = owner;
    }


    public Integer getPayback() {
        return payback;
    }

    public void setPayback(Integer payback) {
        this.payback = payback;
    }

    /**
     * The setter and getImages keep the same NoteDetailImagesModel reference without copying it,
     * so that object's lists are shared with whoever built it.
     */
    public void setImages(NoteDetailImagesModel images) {
        this.images = images;
    }

    public Long getNoteId() {
        return noteId;
    }

    public void setNoteId(Long noteId) {
        this.noteId = noteId;
    }


    /**
     * Boxed Long that is null until set; this class fixes no unit for it.
     */
    public Long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public Integer getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(Integer browseCount) {
        this.browseCount = browseCount;
    }

    /**
     * Stored apart from isClosed, so setting a closing time does not change the closed flag, and
     * setting the flag does not change this time.
     */
    public Long getClosingExpire() {
        return closingExpire;
    }

    public void setClosingExpire(Long closingExpire) {
        this.closingExpire = closingExpire;
    }

    /**
     * No range or sign check is made, so null, zero or negative prices pass through unchanged.
     */
    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Boolean getIsPurchased() {
        return isPurchased;
    }

    public void setIsPurchased(Boolean purchased) {
        isPurchased = purchased;
    }

    /**
     * The count is kept apart from isPurchased; setting the flag does not change it, and the
     * reverse is also true.
     */
    public Integer getPurchasedNumber() {
        return purchasedNumber;
    }

    public void setPurchasedNumber(Integer purchasedNumber) {
        this.purchasedNumber = purchasedNumber;
    }

    /**
     * Returns the stored reference, not a copy.
     */
    public NoteMatchViewpoints getViewpoints() {
        return viewpoints;
    }

    public void setViewpoints(NoteMatchViewpoints viewpoints) {
        this.viewpoints = viewpoints;
    }

    public NoteUser getUser() {
        return user;
    }

    public void setUser(NoteUser user) {
        this.user = user;
    }

    public NoteMatch getMatch() {
        return match;
    }

    public void setMatch(NoteMatch match) {
        this.match = match;
    }

    public Boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(Boolean open) {
        isOpen = open;
    }

    public Boolean getIsClosed() {
        return isClosed;
    }

    public void setIsClosed(Boolean closed) {
        isClosed = closed;
    }

    public Boolean getIsFree() {
        return isFree;
    }

    public void setIsFree(Boolean free) {
        isFree = free;
    }

    public Boolean getIsOwner() {
        return isOwner;
    }

    public void setIsOwner(Boolean owner) {
        isOwner = owner;
    }

    /**
     * isOpen, isClosed, isFree and isOwner are separate fields and are not derived from this
     * Status.
     */
    public Status getState() {
        return state;
    }

    public void setState(Status state) {
        this.state = state;
    }

    public NoteDetailImagesModel getImages() {
        return images;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declaration, with type, isCollect,
        // collectNumber, isReward and rewardNumber last. Strings are quoted, so a null title
        // prints as title='null', and nested objects print through their own toString.
        return "NoteDetailModel{" +
                "noteId=" + noteId +
                ", publishTime=" + publishTime +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", review='" + review + '\'' +
                ", browseCount=" + browseCount +
                ", closingExpire=" + closingExpire +
                ", price=" + price +
                ", isPurchased=" + isPurchased +
                ", purchasedNumber=" + purchasedNumber +
                ", viewpoints=" + viewpoints +
                ", user=" + user +
                ", match=" + match +
                ", isOpen=" + isOpen +
                ", isClosed=" + isClosed +
                ", isFree=" + isFree +
                ", isOwner=" + isOwner +
                ", state=" + state +
                ", payback=" + payback +
                ", images=" + images +
                ", type=" + type +
                ", isCollect=" + isCollect +
                ", collectNumber=" + collectNumber +
                ", isReward=" + isReward +
                ", rewardNumber=" + rewardNumber +
                '}';
    }
}
