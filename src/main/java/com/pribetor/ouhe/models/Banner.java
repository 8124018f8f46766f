/*
 * Holds one banner entry: an image URL, its BannerPassProps, a value n and a target string. All
 * four are set once in the constructor, and the class has no setters.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * banner数据模型
 */
public class Banner implements Serializable {

    /**
     * 图片url
     */
    private String imgUrl;
    /**
     * 参数
     */
    private BannerPassProps passProps;
    private Integer n;
    private String target;

    /**
     * Every argument is stored as given, with no null checks, so any getter may return null.
     */
    public Banner(String imgUrl, BannerPassProps passProps, Integer n, String target) {
        this.imgUrl = imgUrl;
        this.passProps = passProps;
        this.n = n;
        this.target = target;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public BannerPassProps getPassProps() {
        return passProps;
    }

    public Integer getN() {
        return n;
    }

    public String getTarget() {
        return target;
    }

    /**
     * String fields are wrapped in single quotes, while passProps is printed through its own
     * toString.
     */
    @Override
    public String toString() {
        return "Banner{" +
                "imgUrl='" + imgUrl + '\'' +
                ", passProps=" + passProps +
                ", n=" + n +
                ", target='" + target + '\'' +
                '}';
    }
}
