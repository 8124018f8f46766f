package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * A note (笔记) as the note lists show it.
 */
public class NoteShortModel implements Serializable {
    private Long noteId;
    private String title;
    private String content;
    /** 0 欧指 note, otherwise 亚指 */
    private int type;
    /** in hundredths of a red diamond (红钻); 0 is free */
    private Integer price;
    /** false when only the author can see it */
    private Boolean isOpen;
    /** value 5 is the normal state, others show their name */
    private Status state;
    /** epoch milliseconds */
    private Long publishTime;
    /** 1 when the note offers payback (返现) */
    private int payback;
    /** 1 when collected */
    private int isCollect;
    private int collectNumber;
    private NoteUser user;
    private NoteMatch match;

    public Long getNoteId() {
        return noteId;
    }

    public void setNoteId(Long noteId) {
        this.noteId = noteId;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(Boolean isOpen) {
        this.isOpen = isOpen;
    }

    public Status getState() {
        return state;
    }

    public void setState(Status state) {
        this.state = state;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }

    public int getPayback() {
        return payback;
    }

    public void setPayback(int payback) {
        this.payback = payback;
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
}
