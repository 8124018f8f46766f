/*
 * Holds one community article as a set of nullable fields with plain getters and setters, and
 * computes nothing itself. Besides the text and images it carries the author, linked matches,
 * counters, per-article flags and poll data. Getters hand back the held objects themselves, so a
 * list or array changed through a getter changes this model too.
 */
package com.pribetor.ouhe.models;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.List;

/**
 * Full community article as the detail page shows it. Flags are 1 for yes, 0 or null for no.
 */
public class CommunityArticleFullModel implements Serializable {
    /**
     * This is a boxed Long, so it is null when no id was given, and unboxing it into a long then
     * throws NullPointerException.
     */
    private Long contentId;
    /**
     * userId is a String while contentId is a Long, so the two cannot be compared or swapped
     * without conversion.
     */
    private String userId;
    private String nickName;
    private String newPortrait;
    private Integer newPortraitType;
    /** 用户称号 */
    private String userTitle;
    private String title;
    /** 正文 */
    private String content;
    /**
     * The setter stores the given list reference, not a copy. The value may be null as well as
     * empty, so check both before indexing into it.
     */
    private List<String> contentImgUrl;
    /** 关联的比赛 */
    private List<CommunityMatchModel> matchIds;
    /**
     * createTime and subTime are two separate values, and neither is derived from the other here.
     */
    private Long createTime;
    private Long subTime;
    /**
     * Counters are boxed and can be null. Code that adds one, such as likeNumber going from 4 to 5
     * after a like, must handle null first, since unboxing null throws NullPointerException.
     */
    private Integer browseNumber;
    private Integer commentNumber;
    private Integer likeNumber;
    private Integer collectNumber;
    /** 精华 */
    private Integer isFine;
    /**
     * Flags are Integer, so compare them with Integer.valueOf(1).equals(flag). Writing flag == 1
     * unboxes the value and throws on null.
     */
    private Integer isMyself;
    private Integer isLike;
    private Integer isCollect;
    /** 是否关注作者 */
    private Integer isFollow;
    /** 是否可打赏 */
    private Integer isReward;
    /** 被打赏次数 */
    private Integer rewardNumber;
    /** 1 时禁止回复 */
    private Integer disableReply;
    /** 1 时回复可以@人 */
    private Integer atPermission;
    /** 投票选项 */
    private JSONArray contentVotes;
    /** 是否多选 */
    private Integer multipleChoice;
    /** 投票人数 */
    private Integer voteNumber;
    /** 我投过的选项 */
    private JSONArray myVote;

    public Long getContentId() {
        return contentId;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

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

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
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

    public List<String> getContentImgUrl() {
        return contentImgUrl;
    }

    public void setContentImgUrl(List<String> contentImgUrl) {
        this.contentImgUrl = contentImgUrl;
    }

    public List<CommunityMatchModel> getMatchIds() {
        return matchIds;
    }

    public void setMatchIds(List<CommunityMatchModel> matchIds) {
        this.matchIds = matchIds;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getSubTime() {
        return subTime;
    }

    public void setSubTime(Long subTime) {
        this.subTime = subTime;
    }

    public Integer getBrowseNumber() {
        return browseNumber;
    }

    public void setBrowseNumber(Integer browseNumber) {
        this.browseNumber = browseNumber;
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

    public Integer getCollectNumber() {
        return collectNumber;
    }

    public void setCollectNumber(Integer collectNumber) {
        this.collectNumber = collectNumber;
    }

    public Integer getIsFine() {
        return isFine;
    }

    public void setIsFine(Integer isFine) {
        this.isFine = isFine;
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

    public Integer getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Integer isCollect) {
        this.isCollect = isCollect;
    }

    public Integer getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Integer isFollow) {
        this.isFollow = isFollow;
    }

    public Integer getIsReward() {
        return isReward;
    }

    public void setIsReward(Integer isReward) {
        this.isReward = isReward;
    }

    public Integer getRewardNumber() {
        return rewardNumber;
    }

    public void setRewardNumber(Integer rewardNumber) {
        this.rewardNumber = rewardNumber;
    }

    public Integer getDisableReply() {
        return disableReply;
    }

    public void setDisableReply(Integer disableReply) {
        this.disableReply = disableReply;
    }

    public Integer getAtPermission() {
        return atPermission;
    }

    public void setAtPermission(Integer atPermission) {
        this.atPermission = atPermission;
    }

    /**
     * This is an untyped fastjson array. Its entries are plain JSON values whose fields are read
     * by key, and nothing here checks their shape.
     */
    public JSONArray getContentVotes() {
        return contentVotes;
    }

    public void setContentVotes(JSONArray contentVotes) {
        this.contentVotes = contentVotes;
    }

    public Integer getMultipleChoice() {
        return multipleChoice;
    }

    public void setMultipleChoice(Integer multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public Integer getVoteNumber() {
        return voteNumber;
    }

    public void setVoteNumber(Integer voteNumber) {
        this.voteNumber = voteNumber;
    }

    /**
     * This is an array even when the poll allows a single choice, so read its entries one by one
     * rather than as one value.
     */
    public JSONArray getMyVote() {
        return myVote;
    }

    public void setMyVote(JSONArray myVote) {
        this.myVote = myVote;
    }
}
