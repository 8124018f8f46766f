/*
 * Serializable summary of a community article as it appears in a paged list. It implements
 * PagedKeyDataSource.PagedKey with contentId as the Long key. equals and hashCode are value-based
 * over all 24 fields, so two instances that differ only in a counter such as likeNumber or
 * unreadReply are not equal.
 */
package com.pribetor.ouhe.models;

import com.pribetor.ouhe.repository.PagedKeyDataSource;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Most numeric fields are boxed, so they stay null when absent. The four int fields (unreadReply,
 * isCollect, collectNumber and the primitive counters) default to 0 instead.
 */
public class ArticleShortModel implements Serializable, PagedKeyDataSource.PagedKey<Long> {


    private String nickName;
    private String userId;
    private String title;
    private Integer newPortraitType;
    private String newPortrait;
    /**
     * createTime and subTime are kept as raw Long values; no conversion or formatting happens in
     * this class.
     */
    private Long createTime;
    private Integer commentNumber;
    private Integer likeNumber;
    private Integer browseNumber;
    private Integer isTop;
    private Integer isFine;
    private Integer type;
    /**
     * The list reference is stored and returned as given, with no copy, so changes made through
     * the getter are visible in this object and in its equals and hashCode.
     */
    private List<CommunityMatchModel> matchIds;
    private Long subTime;
    /**
     * contentId is also what getKey returns, so it must be set before the item is used as a paged
     * key.
     */
    private Long contentId;
    private Integer isMyself;
    private Integer isLike;
    private List<String> contentImgUrl;
    private String userTitle;///用户称号
    private String content;///正文

    /**
     * Primitive int: an item built without this value reads 0, not null.
     */
    private int unreadReply;// 未读回复数

    private Integer multipleChoice; // 是否多选

    /**
     * Primitive int, defaulting to 0 like unreadReply and collectNumber.
     */
    private int isCollect; // 是否收藏

    private int collectNumber;//被收藏次数

    /**
     * There is no field-specific logic: content is returned exactly as set by setContent.
     */
    public String getContent() {
        return content;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(Integer commentNumber) {
        this.commentNumber = commentNumber;
    }

    public Integer getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(Integer likeNumber) {
        this.likeNumber = likeNumber;
    }

    public Integer getBrowseNumber() {
        return browseNumber;
    }

    public void setBrowseNumber(Integer browseNumber) {
        this.browseNumber = browseNumber;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public Integer getIsFine() {
        return isFine;
    }

    public void setIsFine(Integer isFine) {
        this.isFine = isFine;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<CommunityMatchModel> getMatchIds() {
        return matchIds;
    }

    public void setMatchIds(List<CommunityMatchModel> matchIds) {
        this.matchIds = matchIds;
    }

    public Long getSubTime() {
        return subTime;
    }

    public void setSubTime(Long subTime) {
        this.subTime = subTime;
    }

    public Long getContentId() {
        return contentId;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

    public Integer getIsMyself() {
        return isMyself;
    }

    public void setIsMyself(Integer isMyself) {
        this.isMyself = isMyself;
    }

    public Integer getIsLike() {
        return isLike;
    }

    public void setIsLike(Integer isLike) {
        this.isLike = isLike;
    }

    public List<String> getContentImgUrl() {
        return contentImgUrl;
    }

    public void setContentImgUrl(List<String> contentImgUrl) {
        this.contentImgUrl = contentImgUrl;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserTitle() {
        return userTitle;
    }

    /**
     * Returns 0 when the value was never set, because the field is a primitive int.
     */
    public int getUnreadReply() {
        return unreadReply;
    }

    public void setUnreadReply(int unreadReply) {
        this.unreadReply = unreadReply;
    }

    public Integer getMultipleChoice() {
        return multipleChoice;
    }

    public void setMultipleChoice(Integer multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getCollectNumber() {
        return collectNumber;
    }

    public void setCollectNumber(int collectNumber) {
        this.collectNumber = collectNumber;
    }

    /**
     * The getClass comparison means a subclass instance is never equal to an ArticleShortModel,
     * even with identical fields. Two nulls compare as equal for every field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ArticleShortModel that = (ArticleShortModel) o;
        // For the List fields, EqualsBuilder falls back to List.equals, so element order matters
        // and CommunityMatchModel's own equals decides whether matchIds match.
        return new EqualsBuilder()
                .append(unreadReply, that.unreadReply)
                .append(isCollect, that.isCollect)
                .append(collectNumber, that.collectNumber)
                .append(nickName, that.nickName)
                .append(userId, that.userId)
                .append(title, that.title)
                .append(newPortraitType, that.newPortraitType)
                .append(newPortrait, that.newPortrait)
                .append(createTime, that.createTime)
                .append(commentNumber, that.commentNumber)
                .append(likeNumber, that.likeNumber)
                .append(browseNumber, that.browseNumber)
                .append(isTop, that.isTop)
                .append(isFine, that.isFine)
                .append(type, that.type)
                .append(matchIds, that.matchIds)
                .append(subTime, that.subTime)
                .append(contentId, that.contentId)
                .append(isMyself, that.isMyself)
                .append(isLike, that.isLike)
                .append(contentImgUrl, that.contentImgUrl)
                .append(userTitle, that.userTitle)
                .append(content, that.content)
                .append(multipleChoice, that.multipleChoice)
                .isEquals();
    }

    /**
     * This must cover the same fields as equals. If a field is added to one method but not the
     * other, equal objects can hash differently in HashMap or HashSet.
     */
    @Override
    public int hashCode() {
        // The seed is 17 and the multiplier 37. Each appended value updates the total as total*37
        // + hash(value), and a null adds 0. Because of this, the append order changes the result
        // but not its agreement with equals.
        return new HashCodeBuilder(17, 37)
                .append(nickName)
                .append(userId)
                .append(title)
                .append(newPortraitType)
                .append(newPortrait)
                .append(createTime)
                .append(commentNumber)
                .append(likeNumber)
                .append(browseNumber)
                .append(isTop)
                .append(isFine)
                .append(type)
                .append(matchIds)
                .append(subTime)
                .append(contentId)
                .append(isMyself)
                .append(isLike)
                .append(contentImgUrl)
                .append(userTitle)
                .append(content)
                .append(unreadReply)
                .append(multipleChoice)
                .append(isCollect)
                .append(collectNumber)
                .toHashCode();
    }

    /**
     * The paged key is simply contentId. It is null if contentId was never set, and two items with
     * the same contentId share a key even when other fields differ.
     */
    @Override
    public Long getKey() {
        return getContentId();
    }
}
