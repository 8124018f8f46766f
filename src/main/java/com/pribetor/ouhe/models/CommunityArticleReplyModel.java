/*
 * Carries one reply on a community article, together with its parent reply's author data and any
 * nested replies, so a reply can hold a tree of further replies through its layer list. It has
 * only the implicit no-argument constructor, so every field is filled through a setter and read
 * through a getter. equals and hashCode both cover all twenty-four fields, nested replies
 * included. Two replies match only when every value, down the whole tree, is the same.
 */
package com.pribetor.ouhe.models;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class CommunityArticleReplyModel implements Serializable {

    /**
     * Boxed like every numeric field here, so an absent value stays null and unboxing it would
     * throw a NullPointerException.
     */
    private Integer commentNumber;
    private Long contentReplyId;
    private Long contentId;
    private Integer newPortraitType;
    private String newPortrait;
    private String nickName;
    private String userId;
    private String content;
    /**
     * The like state is stored as an Integer, not a boolean. No value meanings are fixed here, and
     * null is possible.
     */
    private Integer isLike;
    /**
     * Kept separately from isLike, so updating one does not update the other, and both count
     * toward equality.
     */
    private Integer likeNumber;
    /**
     * Time values are plain Long numbers; nothing here converts them or checks their units.
     */
    private Long createTime;
    //评论层级
    private Integer layer;

    //评论实体
    private List<CommunityArticleReplyModel> layerList;
    private Long subTime;
    //父评论
    private Long contentReplyIdParent;
    /**
     * These parent-author fields mirror nickName, newPortraitType, userId and newPortrait, but for
     * the parent reply. They are set independently, so nothing keeps them in step with that
     * reply's own object.
     */
    private String nickNameParent;
    private Integer newPortraitTypeParent;
    private String userIdParent;
    private String newPortraitParent;
    private String userTitle;//等级称号
    /**
     * Stored as an Integer like isLike, so callers must handle null before treating it as a flag.
     */
    private Integer isMyself;//是否是自己的评论
    private Integer author;//是否是作者发表
    private List<String> contentImgUrl;//评论的图片
    /**
     * Kept as a fastjson JSONArray rather than a typed list, so its entries are read as untyped
     * JSON values.
     */
    private JSONArray atConfig;//@人

    public Integer getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(Integer commentNumber) {
        this.commentNumber = commentNumber;
    }

    public Long getContentReplyId() {
        return contentReplyId;
    }

    public void setContentReplyId(Long contentReplyId) {
        this.contentReplyId = contentReplyId;
    }

    public Long getContentId() {
        return contentId;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getIsLike() {
        return isLike;
    }

    public void setIsLike(Integer isLike) {
        this.isLike = isLike;
    }

    public Integer getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(Integer likeNumber) {
        this.likeNumber = likeNumber;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored list itself; changing its contents changes this reply's equality and
     * hash.
     */
    public List<CommunityArticleReplyModel> getLayerList() {
        return layerList;
    }

    /**
     * Stores the list by reference. Its entries are replies of this same class, and each can hold
     * its own nested list.
     */
    public void setLayerList(List<CommunityArticleReplyModel> layerList) {
        this.layerList = layerList;
    }

    public Long getSubTime() {
        return subTime;
    }

    public void setSubTime(Long subTime) {
        this.subTime = subTime;
    }

    public Integer getLayer() {
        return layer;
    }

    public void setLayer(Integer layer) {
        this.layer = layer;
    }

    public Long getContentReplyIdParent() {
        return contentReplyIdParent;
    }

    public void setContentReplyIdParent(Long contentReplyIdParent) {
        this.contentReplyIdParent = contentReplyIdParent;
    }

    public String getNickNameParent() {
        return nickNameParent;
    }

    public void setNickNameParent(String nickNameParent) {
        this.nickNameParent = nickNameParent;
    }

    public Integer getNewPortraitTypeParent() {
        return newPortraitTypeParent;
    }

    public void setNewPortraitTypeParent(Integer newPortraitTypeParent) {
        this.newPortraitTypeParent = newPortraitTypeParent;
    }

    public String getUserIdParent() {
        return userIdParent;
    }

    public void setUserIdParent(String userIdParent) {
        this.userIdParent = userIdParent;
    }

    public String getNewPortraitParent() {
        return newPortraitParent;
    }

    public void setNewPortraitParent(String newPortraitParent) {
        this.newPortraitParent = newPortraitParent;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public Integer getIsMyself() {
        return isMyself;
    }

    public void setIsMyself(Integer isMyself) {
        this.isMyself = isMyself;
    }

    public Integer getAuthor() {
        return author;
    }

    public void setAuthor(Integer author) {
        this.author = author;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so an instance of a subclass never equals a
        // plain instance, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        CommunityArticleReplyModel model = (CommunityArticleReplyModel) o;
        // Objects.equals treats two nulls as equal. The layerList comparison calls this method on
        // each nested reply in order, so the whole subtree is compared. Replies that differ only
        // in likeNumber, say 3 against 4, are unequal.
        return Objects.equals(commentNumber, model.commentNumber) &&
                Objects.equals(contentReplyId, model.contentReplyId) &&
                Objects.equals(contentId, model.contentId) &&
                Objects.equals(newPortraitType, model.newPortraitType) &&
                Objects.equals(newPortrait, model.newPortrait) &&
                Objects.equals(nickName, model.nickName) &&
                Objects.equals(userId, model.userId) &&
                Objects.equals(content, model.content) &&
                Objects.equals(isLike, model.isLike) &&
                Objects.equals(likeNumber, model.likeNumber) &&
                Objects.equals(createTime, model.createTime) &&
                Objects.equals(layerList, model.layerList) &&
                Objects.equals(subTime, model.subTime) &&
                Objects.equals(layer, model.layer) &&
                Objects.equals(contentReplyIdParent, model.contentReplyIdParent) &&
                Objects.equals(nickNameParent, model.nickNameParent) &&
                Objects.equals(newPortraitTypeParent, model.newPortraitTypeParent) &&
                Objects.equals(userIdParent, model.userIdParent) &&
                Objects.equals(newPortraitParent, model.newPortraitParent) &&
                Objects.equals(userTitle, model.userTitle) &&
                Objects.equals(isMyself, model.isMyself) &&
                Objects.equals(author, model.author) &&
                Objects.equals(contentImgUrl, model.contentImgUrl) &&
                Objects.equals(atConfig, model.atConfig);
    }

    @Override
    public int hashCode() {
        // Uses the same twenty-four fields as equals, so equal replies hash alike, and null fields
        // add zero. Because setters change hashed fields, a reply must not be altered while it is
        // a key in a hash-based set or map.
        return Objects.hash(commentNumber, contentReplyId, contentId, newPortraitType, newPortrait, nickName, userId, content, isLike, likeNumber, createTime, layerList, subTime, layer, contentReplyIdParent, nickNameParent, newPortraitTypeParent, userIdParent, newPortraitParent, userTitle, isMyself, author,contentImgUrl,atConfig);
    }
}
