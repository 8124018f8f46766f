/*
 * Records one gold entry: the amount, its time, an event text and the balance, all fixed by the
 * constructor and read-only afterwards.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * 金豆接口-详细列表
 */
public class GoldBeanDetailListItemModel implements Serializable {

    private Integer gold;
    private Long time;
    private String event;
    private Integer goldBalance;

    /**
     * gold and goldBalance are set independently; nothing here checks that the balance reflects
     * the amount.
     */
    public GoldBeanDetailListItemModel(Integer gold, Long time, String event, Integer goldBalance) {
        this.gold = gold;
        this.time = time;
        this.event = event;
        this.goldBalance = goldBalance;
    }

    public Integer getGold() {
        return gold;
    }

    public Long getTime() {
        return time;
    }

    public String getEvent() {
        return event;
    }

    public Integer getGoldBalance() {
        return goldBalance;
    }

    @Override
    public String toString() {
        // Quotes only event, the single String field; the numeric fields print bare, or as null.
        return "GoldBeanDetailListItemModel{" +
                "gold=" + gold +
                ", time=" + time +
                ", event='" + event + '\'' +
                ", goldBalance=" + goldBalance +
                '}';
    }
}
