/*
 * List item for a reply, carrying the replying user, the content it belongs to, counters, image
 * URLs and an at-configuration array. It supplies contentReplyId as its paging key through
 * PagedKeyDataSource.PagedKey<Long>. Equality and hashing span all fifteen fields, so a reply
 * whose likeNumber or commentNumber changes no longer equals its earlier state even though its key
 * stays the same. It does not implement Serializable.
 */
package com.pribetor.ouhe.bean;

import com.pribetor.ouhe.repository.PagedKeyDataSource;
import com.alibaba.fastjson.JSONArray;

import java.util.List;
import java.util.Objects;

public class OtherContentReplyItem implements PagedKeyDataSource.PagedKey<Long> {

    /**
     * Primitive long counters default to 0 when never set, so an unset count and a real zero look
     * the same.
     */
    private long commentNumber;
    private long contentReplyId;
    private String nickName;
    private long contentId;
    private String contentTitle;
    private String userId;
    private long subTime;
    private String content;
    private String userTitle;
    private long createTime;
    /**
     * A primitive int here, so it defaults to 0 rather than null when the source gives no value.
     */
    private int newPortraitType;
    private String newPortrait;
    private long likeNumber;
    /**
     * Compared with List.equals in equals, so the same URLs in a different order make two items
     * unequal.
     */
    private List<String> contentImgUrl;
    /**
     * Kept as a raw fastjson JSONArray, so callers read its elements by index and type-cast them
     * themselves; equals and hashCode rely on JSONArray's own implementations.
     */
    private JSONArray atConfig;

    public long getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(long commentNumber) {
        this.commentNumber = commentNumber;
    }

    public long getContentReplyId() {
        return contentReplyId;
    }

    public void setContentReplyId(long contentReplyId) {
        this.contentReplyId = contentReplyId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getSubTime() {
        return subTime;
    }

    public void setSubTime(long subTime) {
        this.subTime = subTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public long getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(long likeNumber) {
        this.likeNumber = likeNumber;
    }

    public List<String> getContentImgUrl() {
        return contentImgUrl;
    }

    public void setContentImgUrl(List<String> contentImgUrl) {
        this.contentImgUrl = contentImgUrl;
    }

    public JSONArray getAtConfig() {
        return atConfig;
    }

    public void setAtConfig(JSONArray atConfig) {
        this.atConfig = atConfig;
    }

    /**
     * Demands the exact same class; the seven primitive fields are compared with == and the eight
     * reference fields with Objects.equals, so null lists or arrays on both sides count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OtherContentReplyItem that = (OtherContentReplyItem) o;
        return commentNumber == that.commentNumber &&
                contentReplyId == that.contentReplyId &&
                contentId == that.contentId &&
                subTime == that.subTime &&
                createTime == that.createTime &&
                newPortraitType == that.newPortraitType &&
                likeNumber == that.likeNumber &&
                Objects.equals(nickName, that.nickName) &&
                Objects.equals(contentTitle, that.contentTitle) &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(content, that.content) &&
                Objects.equals(userTitle, that.userTitle) &&
                Objects.equals(newPortrait, that.newPortrait) &&
                Objects.equals(contentImgUrl, that.contentImgUrl) &&
                Objects.equals(atConfig, that.atConfig);
    }

    /**
     * Covers exactly the fields equals compares, keeping equal items at equal hashes; the
     * primitives are boxed by Objects.hash before hashing.
     */
    @Override
    public int hashCode() {
        return Objects.hash(commentNumber, contentReplyId, nickName, contentId, contentTitle, userId, subTime, content, userTitle, createTime, newPortraitType, newPortrait, likeNumber, contentImgUrl, atConfig);
    }

    /**
     * Boxes contentReplyId, so a reply with id 42 yields key Long 42 and the key is never null;
     * items with the same id give equal keys even when the other fields differ.
     */
    @Override
    public Long getKey() {
        return contentReplyId;
    }
}
