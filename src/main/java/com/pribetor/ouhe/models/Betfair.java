/*
 * Read-only Serializable snapshot of a Betfair-labelled record for one match. It holds six groups
 * of three values, suffixed 3, 1 and 0 (profit, volume, marketIndex, percent, coldHot, price),
 * plus modifyTime, createTime and matchNo. Every field is set once by the constructor and only
 * read back through getters.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class Betfair implements Serializable {
    // 盈利
    private Integer profit3;
    private Integer profit1;
    private Integer profit0;
    /**
     * Volumes are Long while profits and market indexes are Integer, so each group must be passed
     * with its own boxed type.
     */
    private Long volume3;
    private Long volume1;
    private Long volume0;
    // 市场指数
    private Integer marketIndex3;
    private Integer marketIndex1;
    private Integer marketIndex0;
    // 百分比
    private String percent3;
    private String percent1;
    private String percent0;
    // 冷热
    private Integer coldHot3;
    private Integer coldHot1;
    private Integer coldHot0;
    /**
     * Prices are boxed Float, so a missing price stays null and unboxing it into a float throws.
     */
    private Float price3;
    private Float price1;
    private Float price0;
    // 其他数据
    private Long modifyTime;
    private Long createTime;
    private String matchNo;

    /**
     * There are 21 positional parameters, ordered group by group with suffixes 3, 1, 0 inside each
     * group. Swapping two values of the same type, such as profit1 and profit0, compiles silently.
     */
    public Betfair(Integer profit3, Integer profit1, Integer profit0, Long volume3, Long volume1, Long volume0, Integer marketIndex3, Integer marketIndex1, Integer marketIndex0, String percent3, String percent1, String percent0, Integer coldHot3, Integer coldHot1, Integer coldHot0, Float price3, Float price1, Float price0, Long modifyTime, Long createTime, String matchNo) {
        this.profit3 = profit3;
        this.profit1 = profit1;
        this.profit0 = profit0;
        this.volume3 = volume3;
        this.volume1 = volume1;
        this.volume0 = volume0;
        this.marketIndex3 = marketIndex3;
        this.marketIndex1 = marketIndex1;
        this.marketIndex0 = marketIndex0;
        this.percent3 = percent3;
        this.percent1 = percent1;
        this.percent0 = percent0;
        this.coldHot3 = coldHot3;
        this.coldHot1 = coldHot1;
        this.coldHot0 = coldHot0;
        this.price3 = price3;
        this.price1 = price1;
        this.price0 = price0;
        // modifyTime and createTime are stored as raw Long values with no conversion.
        this.modifyTime = modifyTime;
        this.createTime = createTime;
        this.matchNo = matchNo;
    }

    public Integer getProfit3() {
        return profit3;
    }

    public Integer getProfit1() {
        return profit1;
    }

    public Integer getProfit0() {
        return profit0;
    }

    public Long getVolume3() {
        return volume3;
    }

    public Long getVolume1() {
        return volume1;
    }

    public Long getVolume0() {
        return volume0;
    }

    public Integer getMarketIndex3() {
        return marketIndex3;
    }

    public Integer getMarketIndex1() {
        return marketIndex1;
    }

    public Integer getMarketIndex0() {
        return marketIndex0;
    }

    public String getPercent3() {
        return percent3;
    }

    public String getPercent1() {
        return percent1;
    }

    public String getPercent0() {
        return percent0;
    }

    public Integer getColdHot3() {
        return coldHot3;
    }

    public Integer getColdHot1() {
        return coldHot1;
    }

    public Integer getColdHot0() {
        return coldHot0;
    }

    public Float getPrice3() {
        return price3;
    }

    public Float getPrice1() {
        return price1;
    }

    public Float getPrice0() {
        return price0;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getMatchNo() {
        return matchNo;
    }
}
