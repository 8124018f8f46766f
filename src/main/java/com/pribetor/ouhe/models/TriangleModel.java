package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The triangle (三角) prediction of one match.
 */
public class TriangleModel implements Serializable {
    /** three entries with "option", "number" and "initOdds" */
    private List<Map<String,String>> distribution;
    /** first recommendation */
    private String recommend;
    /** all recommended options */
    private List<String> recommends;
    /** the match result, 胜, 平 or 负; null before the end */
    private String result;
    /** 1 when the recommendation hit */
    private Integer hit;

    public List<Map<String,String>> getDistribution() {
        return distribution;
    }

    public void setDistribution(List<Map<String,String>> distribution) {
        this.distribution = distribution;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public List<String> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<String> recommends) {
        this.recommends = recommends;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Integer getHit() {
        return hit;
    }

    public void setHit(Integer hit) {
        this.hit = hit;
    }
}
