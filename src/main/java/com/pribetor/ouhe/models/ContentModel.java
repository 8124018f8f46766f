/*
 * Holds one odds-school article with its id, title, cover image, publish time and body. It only
 * stores these values and does no formatting.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * An article of the odds school (赔率学堂).
 */
public class ContentModel implements Serializable {
    private Long id;
    private String title;
    private String imageUrl;
    /** publish time, epoch milliseconds */
    private Long time;
    /** HTML body */
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * The body is HTML, so putting it straight into a plain text view shows the tags instead of
     * the formatted text.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
