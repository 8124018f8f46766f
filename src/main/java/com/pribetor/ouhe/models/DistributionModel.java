package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * One option of a match's 1X2 distribution, e.g. option "胜" with its number.
 */
public class DistributionModel implements Serializable {
    /** 胜, 平 or 负 */
    private String option;
    private String number;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
