/*
 * Groups three independent parts of a match's over/under analysis: per-company odds, the teams'
 * recent over rates and one recommendation. Any of the three may be null. The outer class and its
 * nested types only store values; nothing is computed here.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

/**
 * Over/under (大小球) odds of a match: each company's odds, the teams' over rates and a
 * recommendation.
 */
public class MatchAnalysisOddsBigSmallModel implements Serializable {
    /**
     * May be null or empty. Each entry is one company, in the order given.
     */
    private List<Odds> oddsList;
    private Rate rate;
    private Recommend recommend;

    public List<Odds> getOddsList() {
        return oddsList;
    }

    public void setOddsList(List<Odds> oddsList) {
        this.oddsList = oddsList;
    }

    public Rate getRate() {
        return rate;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    public Recommend getRecommend() {
        return recommend;
    }

    public void setRecommend(Recommend recommend) {
        this.recommend = recommend;
    }

    /**
     * Opening (init) and current (now) over and under odds and goal line of one company. Odds are
     * text that parses as a number.
     */
    public static class Odds implements Serializable {
        /**
         * cid identifies the company and cname is its display name. The two are not checked
         * against each other here.
         */
        private Integer cid;
        private String cname;
        /**
         * Movement is found by parsing both texts. For example, initOddsUp "0.90" and nowOddsUp
         * "0.85" give 0.85 - 0.90 = -0.05, a fall. A blank value makes Double.parseDouble throw
         * NumberFormatException.
         */
        private String initOddsUp;
        /**
         * The goal line is kept as text and is not parsed or validated in this class.
         */
        private String initBet;
        private String initOddsDown;
        private String nowOddsUp;
        private String nowBet;
        private String nowOddsDown;

        public Integer getCid() {
            return cid;
        }

        public void setCid(Integer cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getInitOddsUp() {
            return initOddsUp;
        }

        public void setInitOddsUp(String initOddsUp) {
            this.initOddsUp = initOddsUp;
        }

        public String getInitBet() {
            return initBet;
        }

        public void setInitBet(String initBet) {
            this.initBet = initBet;
        }

        public String getInitOddsDown() {
            return initOddsDown;
        }

        public void setInitOddsDown(String initOddsDown) {
            this.initOddsDown = initOddsDown;
        }

        public String getNowOddsUp() {
            return nowOddsUp;
        }

        public void setNowOddsUp(String nowOddsUp) {
            this.nowOddsUp = nowOddsUp;
        }

        public String getNowBet() {
            return nowBet;
        }

        public void setNowBet(String nowBet) {
            this.nowBet = nowBet;
        }

        public String getNowOddsDown() {
            return nowOddsDown;
        }

        public void setNowOddsDown(String nowOddsDown) {
            this.nowOddsDown = nowOddsDown;
        }
    }

    /**
     * How often each team's recent matches went over: homeWin and awayWin are whole percentages
     * as text.
     */
    public static class Rate implements Serializable {
        /** 主队近期场次 */
        private int homeTotal;
        /** 客队近期场次 */
        private int awayTotal;
        /**
         * A whole percentage of homeTotal. With homeTotal 10 and homeWin "60", 10 × 60 / 100 = 6
         * of the home side's recent matches went over.
         */
        private String homeWin;
        private String awayWin;
        /**
         * desc is free text passed through as given. This class does not build it from the
         * numbers.
         */
        private String desc;

        /**
         * The totals are primitive ints, so a missing value reads as 0 rather than null. Integer
         * division by a 0 total throws ArithmeticException.
         */
        public int getHomeTotal() {
            return homeTotal;
        }

        public void setHomeTotal(int homeTotal) {
            this.homeTotal = homeTotal;
        }

        public int getAwayTotal() {
            return awayTotal;
        }

        public void setAwayTotal(int awayTotal) {
            this.awayTotal = awayTotal;
        }

        public String getHomeWin() {
            return homeWin;
        }

        public void setHomeWin(String homeWin) {
            this.homeWin = homeWin;
        }

        public String getAwayWin() {
            return awayWin;
        }

        public void setAwayWin(String awayWin) {
            this.awayWin = awayWin;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * The over/under recommendation; content is blank until it is unlocked.
     */
    public static class Recommend implements Serializable {
        private String handicap;
        private String content;
        /** 1 荐中, 3 走盘, 0 未中, null before the end */
        private Integer hit;

        public String getHandicap() {
            return handicap;
        }

        public void setHandicap(String handicap) {
            this.handicap = handicap;
        }

        /**
         * Check for null before isEmpty, because a locked recommendation has no content to show.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Compare hit with Integer.valueOf(...).equals(hit). It stays null until the match ends,
         * and unboxing null throws.
         */
        public Integer getHit() {
            return hit;
        }

        public void setHit(Integer hit) {
            this.hit = hit;
        }
    }
}
