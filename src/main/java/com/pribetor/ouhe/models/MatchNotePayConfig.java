package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * A price a note can be published at.
 */
public class MatchNotePayConfig implements Serializable {
    /** in hundredths of a red diamond (红钻) */
    private Long money;
    /** 1 when this price cannot be chosen */
    private Integer disable;

    public Long getMoney() {
        return money;
    }

    public void setMoney(Long money) {
        this.money = money;
    }

    public Integer getDisable() {
        return disable;
    }

    public void setDisable(Integer disable) {
        this.disable = disable;
    }
}
