/*
 * Bundles three lists of article summaries (content, notices and top content), fixed by the
 * constructor and read through getters.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

/**
 * 社区内容全部Model
 */
public class CommunityContensModel implements Serializable {
    //内容
    private List<ArticleShortModel> content;
    private List<ArticleShortModel> notice;
    private List<ArticleShortModel> topContent;

    /**
     * Keeps each list by reference without null checks, so getters may return null and share the
     * caller's list.
     */
    public CommunityContensModel(List<ArticleShortModel> content, List<ArticleShortModel> notice,List<ArticleShortModel> topContent) {
        this.content = content;
        this.notice = notice;
        this.topContent = topContent;
    }

    public List<ArticleShortModel> getContent() {
        return content;
    }


    public List<ArticleShortModel> getNotice() {
        return notice;
    }

    public List<ArticleShortModel> getTopContent() {
        return topContent;
    }

    @Override
    public String toString() {
        // Prints each list through its own toString, so the output length grows with list size.
        return "CommunityContensModel{" +
                "content=" + content +
                ", notice=" + notice +
                ", topContent=" + topContent +
                '}';
    }
}
