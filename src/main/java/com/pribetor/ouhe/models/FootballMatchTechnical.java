/*
 * Holds one side's technical statistics, so a match needs two of these, told apart by isHome.
 * Nothing here pairs or totals them. The two rate figures are text, while the counts are nullable
 * integers.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

/**
 * One side's technical statistics of a match. Counts are null when not reported.
 */
public class FootballMatchTechnical implements Serializable {
    /** 1 for the home side */
    private Integer isHome;
    /** 控球率, may end in "%" */
    private String possession;
    /** 传球成功率, may end in "%" */
    private String passesCompleted;
    /**
     * Counts are boxed and null when not reported, so handle null before unboxing. Worked example
     * of a side-by-side share: shots 12 against 8 gives 12 / (12 + 8) = 60%. If both sides report
     * 0 the sum is 0, so guard that division.
     */
    private Integer shots;
    private Integer shotsOnTarget;
    private Integer foulsCommitted;
    private Integer cornerKick;
    private Integer freeKick;
    private Integer offside;
    private Integer yellowCard;
    private Integer redCard;
    private Integer attack;

    /**
     * isHome is boxed as well. Compare it with Integer.valueOf(1).equals(...) so that a null value
     * does not throw.
     */
    public Integer getIsHome() {
        return isHome;
    }

    public void setIsHome(Integer isHome) {
        this.isHome = isHome;
    }

    /**
     * The value may end in "%". Strip "55%" to "55" before Integer.parseInt, which otherwise
     * throws NumberFormatException.
     */
    public String getPossession() {
        return possession;
    }

    public void setPossession(String possession) {
        this.possession = possession;
    }

    public String getPassesCompleted() {
        return passesCompleted;
    }

    public void setPassesCompleted(String passesCompleted) {
        this.passesCompleted = passesCompleted;
    }

    public Integer getShots() {
        return shots;
    }

    public void setShots(Integer shots) {
        this.shots = shots;
    }

    public Integer getShotsOnTarget() {
        return shotsOnTarget;
    }

    public void setShotsOnTarget(Integer shotsOnTarget) {
        this.shotsOnTarget = shotsOnTarget;
    }

    public Integer getFoulsCommitted() {
        return foulsCommitted;
    }

    public void setFoulsCommitted(Integer foulsCommitted) {
        this.foulsCommitted = foulsCommitted;
    }

    public Integer getCornerKick() {
        return cornerKick;
    }

    public void setCornerKick(Integer cornerKick) {
        this.cornerKick = cornerKick;
    }

    public Integer getFreeKick() {
        return freeKick;
    }

    public void setFreeKick(Integer freeKick) {
        this.freeKick = freeKick;
    }

    public Integer getOffside() {
        return offside;
    }

    public void setOffside(Integer offside) {
        this.offside = offside;
    }

    public Integer getYellowCard() {
        return yellowCard;
    }

    public void setYellowCard(Integer yellowCard) {
        this.yellowCard = yellowCard;
    }

    public Integer getRedCard() {
        return redCard;
    }

    public void setRedCard(Integer redCard) {
        this.redCard = redCard;
    }

    public Integer getAttack() {
        return attack;
    }

    public void setAttack(Integer attack) {
        this.attack = attack;
    }
}
