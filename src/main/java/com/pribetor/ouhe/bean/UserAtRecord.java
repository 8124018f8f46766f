package com.pribetor.ouhe.bean;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;

/**
 * A record of someone mentioning (@) the user. foldMark and deleteMark are list state only:
 * whether the selection box shows, and whether the row is selected for deletion.
 */
public class UserAtRecord implements Serializable {
    private Long id;
    private String nickName;
    private String newPortrait;
    private int newPortraitType;
    /** the follow mark shows only when this is 1 */
    private Integer followStatus;
    private String content;
    /** mentions in content, each with "index" and "length" */
    private JSONArray atConfig;
    /** class name of the screen the record opens */
    private String activity;
    /** JSON with the id that screen takes */
    private String extra;
    private long createTime;
    private long subTime;
    private boolean foldMark;
    private boolean deleteMark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public int getNewPortraitType() {
        return newPortraitType;
    }

    public void setNewPortraitType(int newPortraitType) {
        this.newPortraitType = newPortraitType;
    }

    public Integer getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(Integer followStatus) {
        this.followStatus = followStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public JSONArray getAtConfig() {
        return atConfig;
    }

    public void setAtConfig(JSONArray atConfig) {
        this.atConfig = atConfig;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getSubTime() {
        return subTime;
    }

    public void setSubTime(long subTime) {
        this.subTime = subTime;
    }

    public boolean isFoldMark() {
        return foldMark;
    }

    public void setFoldMark(boolean foldMark) {
        this.foldMark = foldMark;
    }

    public boolean isDeleteMark() {
        return deleteMark;
    }

    public void setDeleteMark(boolean deleteMark) {
        this.deleteMark = deleteMark;
    }
}
