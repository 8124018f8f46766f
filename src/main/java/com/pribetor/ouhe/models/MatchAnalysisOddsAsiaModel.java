/*
 * Groups one match's odds analysis into a single mutable bean: a Change of four integer counts, a
 * WinRate summary, a list of per-row Odds records, and a map from String keys to lists of
 * OddsCompanyModel. Callers fill it through the setters and read it back through the getters. No
 * step validates, derives or cross-checks values, so any consistency between the list, the map and
 * the summaries depends entirely on whoever populates the object. The outer class and its three
 * nested types all implement Serializable, so the whole graph can go through Java serialization if
 * the runtime List and Map instances and every OddsCompanyModel they hold are serializable too.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 * Adding, removing or retyping a field changes that id, and bytes written before the change then
 * fail to deserialize with InvalidClassException.
 */
public class MatchAnalysisOddsAsiaModel implements Serializable {

    /**
     * Stays null until setChange is called, so a freshly built model returns null from getChange
     * and getWinRate. Null-check these before reading their counters.
     */
    private Change change;
    private WinRate winRate;
    /**
     * The getter hands out the stored reference itself and the setter keeps the caller's list as
     * given. Adding to or clearing the returned list therefore changes this model directly.
     */
    private List<Odds> oddsList;
    /**
     * Keys are free Strings, and nothing here ties a key to any Odds row or cid. Whether a null
     * key or null value is accepted depends on the Map implementation that is passed in.
     */
    private Map<String, List<OddsCompanyModel>> companyList;

    public Change getChange() {
        return change;
    }

    public void setChange(Change change) {
        this.change = change;
    }

    public WinRate getWinRate() {
        return winRate;
    }

    public void setWinRate(WinRate winRate) {
        this.winRate = winRate;
    }

    public List<Odds> getOddsList() {
        return oddsList;
    }

    public void setOddsList(List<Odds> oddsList) {
        this.oddsList = oddsList;
    }

    public Map<String, List<OddsCompanyModel>> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(Map<String, List<OddsCompanyModel>> companyList) {
        this.companyList = companyList;
    }

    /**
     * Counters are primitive int and default to 0. A Change whose setters were never called
     * therefore reads exactly like one whose counts were all zero.
     */
    public static class Change implements Serializable {
        private int high;
        private int fall;
        private int low;
        private int rise;

        public int getHigh() {
            return high;
        }

        public void setHigh(int high) {
            this.high = high;
        }

        public int getFall() {
            return fall;
        }

        public void setFall(int fall) {
            this.fall = fall;
        }

        public int getLow() {
            return low;
        }

        public void setLow(int low) {
            this.low = low;
        }

        public int getRise() {
            return rise;
        }

        public void setRise(int rise) {
            this.rise = rise;
        }
    }

    /**
     * The totals are ints, but homeWin and awayWin are kept as Strings. Any arithmetic between
     * them, such as a ratio of homeWin to homeTotal, needs the string parsed first, and parsing
     * fails on blank or non-numeric text.
     */
    public static class WinRate implements Serializable {
        private int homeTotal;
        private int awayTotal;
        private String homeWin;
        private String awayWin;
        private String desc;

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
     * Each value comes as an init/now pair (bet, down, up, time, Kelly0, Kelly3, return rates), so
     * comparing the two states means reading matching getters. Numeric-looking values are Strings:
     * Double.parseDouble turns "0.95" into 0.95 but throws NumberFormatException on "" or "-". Ids
     * are Integer and default to null, so int id = odds.getId() throws NullPointerException when
     * id was never set.
     */
    public static class Odds implements Serializable {
        private Integer id;
        private Integer cid;
        private String cname;
        private Integer matchId;
        private String initBet;
        private String nowBet;
        private String initOddsDown;
        private String nowOddsDown;
        /**
         * Both timestamps are boxed Long values that may be null. Compare them with equals or
         * after a null check, because == on Long compares references once a value falls outside
         * the cached range of -128 to 127.
         */
        private Long initOddsTime;
        private Long nowOddsTime;
        private String initOddsUp;
        private String nowOddsUp;
        private String initKelly0;
        private String initKelly3;
        private String initReturnRates;
        private String nowKelly0;
        private String nowKelly3;
        private String nowReturnRates;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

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

        public Integer getMatchId() {
            return matchId;
        }

        public void setMatchId(Integer matchId) {
            this.matchId = matchId;
        }

        public String getInitBet() {
            return initBet;
        }

        public void setInitBet(String initBet) {
            this.initBet = initBet;
        }

        public String getNowBet() {
            return nowBet;
        }

        public void setNowBet(String nowBet) {
            this.nowBet = nowBet;
        }

        public String getInitOddsDown() {
            return initOddsDown;
        }

        public void setInitOddsDown(String initOddsDown) {
            this.initOddsDown = initOddsDown;
        }

        public String getNowOddsDown() {
            return nowOddsDown;
        }

        public void setNowOddsDown(String nowOddsDown) {
            this.nowOddsDown = nowOddsDown;
        }

        public Long getInitOddsTime() {
            return initOddsTime;
        }

        public void setInitOddsTime(Long initOddsTime) {
            this.initOddsTime = initOddsTime;
        }

        public Long getNowOddsTime() {
            return nowOddsTime;
        }

        public void setNowOddsTime(Long nowOddsTime) {
            this.nowOddsTime = nowOddsTime;
        }

        public String getInitOddsUp() {
            return initOddsUp;
        }

        public void setInitOddsUp(String initOddsUp) {
            this.initOddsUp = initOddsUp;
        }

        public String getNowOddsUp() {
            return nowOddsUp;
        }

        public void setNowOddsUp(String nowOddsUp) {
            this.nowOddsUp = nowOddsUp;
        }

        public String getInitKelly0() {
            return initKelly0;
        }

        public void setInitKelly0(String initKelly0) {
            this.initKelly0 = initKelly0;
        }

        public String getInitKelly3() {
            return initKelly3;
        }

        public void setInitKelly3(String initKelly3) {
            this.initKelly3 = initKelly3;
        }

        public String getInitReturnRates() {
            return initReturnRates;
        }

        public void setInitReturnRates(String initReturnRates) {
            this.initReturnRates = initReturnRates;
        }

        public String getNowKelly0() {
            return nowKelly0;
        }

        public void setNowKelly0(String nowKelly0) {
            this.nowKelly0 = nowKelly0;
        }

        public String getNowKelly3() {
            return nowKelly3;
        }

        public void setNowKelly3(String nowKelly3) {
            this.nowKelly3 = nowKelly3;
        }

        public String getNowReturnRates() {
            return nowReturnRates;
        }

        public void setNowReturnRates(String nowReturnRates) {
            this.nowReturnRates = nowReturnRates;
        }
    }
}
