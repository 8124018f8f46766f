/*
 * Describes a user profile with an id, a nickname, a portrait type code and portrait string,
 * expert and VIP flags, an achievement record and follow data. Every value is passed to the
 * eight-argument constructor, and each field can be replaced later through its setter. The nested
 * achievement and follow objects are held by reference, not copied.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class NoteUser implements Serializable {
    /**
     * A String here, while NoteTeam and NoteMatch keep their ids as Long.
     */
    private String id;
    private String nickname;
    private Integer newPortraitType;
    private String newPortrait;
    private Boolean isExpert;
    private NoteUserAchievement achievement;
    private Boolean isVIP;
    private UserFollow follow;

    /**
     * isExpert and isVIP are both Boolean and are separated only by achievement, so keep the
     * argument order exact; passing the two flags in each other's place compiles without
     * complaint.
     */
    public NoteUser(String id,String nickname,Integer newPortraitType,String newPortrait,Boolean isExpert,
                    NoteUserAchievement achievement,Boolean isVIP,UserFollow follow){
        this.id=id;
        this.nickname=nickname;
        this.newPortraitType=newPortraitType;
        this.newPortrait=newPortrait;
        this.isExpert=isExpert;
        this.achievement=achievement;
        this.isVIP=isVIP;
        this.follow=follow;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    /**
     * Named getIsExpert and getIsVIP, so JavaBeans introspection reports the properties as
     * isExpert and isVIP.
     */
    public Boolean getIsExpert() {
        return isExpert;
    }

    public void setIsExpert(Boolean expert) {
        isExpert = expert;
    }

    public NoteUserAchievement getAchievement() {
        return achievement;
    }

    public void setAchievement(NoteUserAchievement achievement) {
        this.achievement = achievement;
    }

    public Boolean getIsVIP() {
        return isVIP;
    }

    public void setIsVIP(Boolean VIP) {
        isVIP = VIP;
    }

    public UserFollow getFollow() {
        return follow;
    }

    public void setFollow(UserFollow follow) {
        this.follow = follow;
    }

    /**
     * Calls the toString of achievement and follow, so a non-null achievement brings its whole
     * continuance list into the output.
     */
    @Override
    public String toString() {
        return "NoteUser{" +
                "id='" + id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", newPortraitType=" + newPortraitType +
                ", newPortrait='" + newPortrait + '\'' +
                ", isExpert=" + isExpert +
                ", achievement=" + achievement +
                ", isVIP=" + isVIP +
                ", follow=" + follow +
                '}';
    }
}
