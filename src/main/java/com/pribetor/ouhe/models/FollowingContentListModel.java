/*
 * Pairs the follow-entry list with the article summaries; both are fixed by the constructor and
 * shared by reference.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

/**
 * 社区关注  返回的是所有关注的发布内容
 */
public class FollowingContentListModel implements Serializable {

    private List<CommunityFollowModel> followingList;
    private List<ArticleShortModel> content;

    public FollowingContentListModel(List<CommunityFollowModel> followingList, List<ArticleShortModel> content) {
        this.followingList = followingList;
        this.content = content;
    }

    /**
     * Returns the followingList field despite the shorter getter name, which toString also uses as
     * its label.
     */
    public List<CommunityFollowModel> getFollowList() {
        return followingList;
    }

    public List<ArticleShortModel> getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "FollowingContentListModel{" +
                "followList=" + followingList +
                ", content=" + content +
                '}';
    }
}
