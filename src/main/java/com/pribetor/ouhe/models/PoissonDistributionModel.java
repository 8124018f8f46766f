/*
 * Mutable container for four lists of string-to-string maps named bf, bfMax, zjq and zjqMax. Each
 * list has a plain getter and setter and stays null until it is set.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 泊松分布
 */
public class PoissonDistributionModel implements Serializable {

    /**
     * Each element maps string keys to string values. No keys are fixed here, so readers must use
     * the same keys as the code that fills the list.
     */
    private List<Map<String, String>> bfMax;
    private List<Map<String, String>> bf;
    private List<Map<String, String>> zjqMax;
    private List<Map<String, String>> zjq;

    public List<Map<String, String>> getBfMax() {
        return bfMax;
    }

    public void setBfMax(List<Map<String, String>> bfMax) {
        this.bfMax = bfMax;
    }

    public List<Map<String, String>> getBf() {
        return bf;
    }

    public void setBf(List<Map<String, String>> bf) {
        this.bf = bf;
    }

    public List<Map<String, String>> getZjqMax() {
        return zjqMax;
    }

    public void setZjqMax(List<Map<String, String>> zjqMax) {
        this.zjqMax = zjqMax;
    }

    public List<Map<String, String>> getZjq() {
        return zjq;
    }

    public void setZjq(List<Map<String, String>> zjq) {
        this.zjq = zjq;
    }
}
