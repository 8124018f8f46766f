/*
 * Set-once holder for a match's lineup data: a display flag, age, price and height figures for
 * each side, and each side's starters, backups and injured players. Values arrive only through the
 * single constructor and are read through getters, because there are no setters. The lists are
 * kept as the references passed in, so a caller that later changes one of those lists changes what
 * the getters return.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

public class MatchLineupModel implements Serializable {

    /**
     * 是否显示阵容
     */
    private Boolean display;

    private Integer homeAge;           //主队平均年龄

    /**
     * Long rather than Integer, unlike the age and height fields, so a total above
     * Integer.MAX_VALUE (2147483647) still fits.
     */
    private Long homePrice;            //主队阵容总价值

    private Integer homeHeight;        //主队平均身高

    private Integer awayAge;           //客队平均年龄

    private Long awayPrice;          //客队阵容总价值

    private Integer awayHeight;        //客队平均身高

    /**
     * Starters, backups and injuries are three separate lists, and nothing here checks that a
     * player appears in only one of them.
     */
    private List<MatchPlayerModel> homeLineup;

    private List<MatchPlayerModel> homeBackup;

    private List<MatchPlayerInjuryModel> homeInjury;

    private List<MatchPlayerModel> awayLineup;

    private List<MatchPlayerModel> awayBackup;

    private List<MatchPlayerInjuryModel> awayInjury;

    /**
     * The parameters are positional and many share a type, so swapping home and away, or lineup
     * and backup, still compiles; keep this order: display, the three home figures, the three away
     * figures, the three home lists, the three away lists.
     */
    public MatchLineupModel(Boolean display, Integer homeAge, Long homePrice, Integer homeHeight, Integer awayAge, Long awayPrice, Integer awayHeight, List<MatchPlayerModel> homeLineup, List<MatchPlayerModel> homeBackup, List<MatchPlayerInjuryModel> homeInjury, List<MatchPlayerModel> awayLineup, List<MatchPlayerModel> awayBackup, List<MatchPlayerInjuryModel> awayInjury) {
        this.display = display;
        this.homeAge = homeAge;
        this.homePrice = homePrice;
        this.homeHeight = homeHeight;
        this.awayAge = awayAge;
        this.awayPrice = awayPrice;
        this.awayHeight = awayHeight;
        this.homeLineup = homeLineup;
        this.homeBackup = homeBackup;
        this.homeInjury = homeInjury;
        this.awayLineup = awayLineup;
        this.awayBackup = awayBackup;
        this.awayInjury = awayInjury;
    }

    /**
     * Boxed Boolean that is null when the constructor was given null, so unboxing it in a
     * condition can throw NullPointerException.
     */
    public Boolean getDisplay() {
        return display;
    }

    public Integer getHomeAge() {
        return homeAge;
    }

    public Long getHomePrice() {
        return homePrice;
    }

    public Integer getHomeHeight() {
        return homeHeight;
    }

    public Integer getAwayAge() {
        return awayAge;
    }

    public Long getAwayPrice() {
        return awayPrice;
    }

    public Integer getAwayHeight() {
        return awayHeight;
    }

    public List<MatchPlayerModel> getHomeLineup() {
        return homeLineup;
    }

    public List<MatchPlayerModel> getHomeBackup() {
        return homeBackup;
    }

    public List<MatchPlayerInjuryModel> getHomeInjury() {
        return homeInjury;
    }

    public List<MatchPlayerModel> getAwayLineup() {
        return awayLineup;
    }

    public List<MatchPlayerModel> getAwayBackup() {
        return awayBackup;
    }

    public List<MatchPlayerInjuryModel> getAwayInjury() {
        return awayInjury;
    }

    @Override
    public String toString() {
        // Nested lists print through List.toString, which calls each element's toString; a null
        // list prints as null and an empty one as [].
        return "MatchLineupModel{" +
                "display=" + display +
                ", homeAge=" + homeAge +
                ", homePrice=" + homePrice +
                ", homeHeight=" + homeHeight +
                ", awayAge=" + awayAge +
                ", awayPrice=" + awayPrice +
                ", awayHeight=" + awayHeight +
                ", homeLineup=" + homeLineup +
                ", homeBackup=" + homeBackup +
                ", homeInjury=" + homeInjury +
                ", awayLineup=" + awayLineup +
                ", awayBackup=" + awayBackup +
                ", awayInjury=" + awayInjury +
                '}';
    }
}
