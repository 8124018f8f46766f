/*
 * Holds a second kind of match odds analysis as a mutable bean. Its parts are an id in
 * firstOpenCompany, a Trans block of three int probabilities and three double trends, a Change
 * block of six rise/fall counters, a list of per-row Odds records, and a map from String keys to
 * OddsCompanyModel lists. Nothing is computed or validated: setters store what they are given and
 * getters return it. The nested Trans, Change and Odds types are separate classes from the
 * same-named nested types in MatchAnalysisOddsAsiaModel, even where the simple names match. An
 * import or fully qualified name must pick the right one.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Like the other Serializable models, it has no declared serialVersionUID. Any change to its
 * fields or to a nested class alters the computed id and breaks reading of previously serialized
 * bytes.
 */
public class MatchAnalysisOddsEuroModel implements Serializable {

    /**
     * Boxed Long that is null until set. Two equal ids above 127 can be different objects, so
     * compare with equals rather than ==.
     */
    private Long firstOpenCompany;
    private Trans trans;
    /**
     * This is MatchAnalysisOddsEuroModel.Change, which has six counters and a desc, not the
     * four-counter Change of the other odds model. The two types cannot be assigned to each other.
     */
    private Change change;
    /**
     * Same Map<String, List<OddsCompanyModel>> shape as the other odds model's companyList. The
     * reference is stored and returned without copying, so edits made through the getter land in
     * this model.
     */
    private Map<String,List<OddsCompanyModel>> companyList;
    /**
     * The getter returns the live list. Removing entries from it removes them from the model for
     * every other holder of the same reference.
     */
    private List<Odds> oddsList;

    public Long getFirstOpenCompany() {
        return firstOpenCompany;
    }

    public void setFirstOpenCompany(Long firstOpenCompany) {
        this.firstOpenCompany = firstOpenCompany;
    }

    public Trans getTrans() {
        return trans;
    }

    public void setTrans(Trans trans) {
        this.trans = trans;
    }

    public Change getChange() {
        return change;
    }

    public void setChange(Change change) {
        this.change = change;
    }

    public Map<String, List<OddsCompanyModel>> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(Map<String, List<OddsCompanyModel>> companyList) {
        this.companyList = companyList;
    }

    public List<Odds> getOddsList() {
        return oddsList;
    }

    public void setOddsList(List<Odds> oddsList) {
        this.oddsList = oddsList;
    }

    /**
     * Uses the suffixes 3, 1 and 0 consistently across prob, trend and the Kelly fields of Odds,
     * so code that loops over outcomes must map each suffix to its getter by hand. No code here
     * requires the three prob values to add up to any total.
     */
    public static class Trans implements Serializable {
        private int prob3;
        private int prob1;
        private int prob0;
        /**
         * Trend fields are primitive double and default to 0.0, so a Trans that was never filled
         * is indistinguishable from one with three flat trends.
         */
        private double trend0;
        private double trend1;
        private double trend3;
        private String desc;

        public int getProb3() {
            return prob3;
        }

        public void setProb3(int prob3) {
            this.prob3 = prob3;
        }

        public int getProb1() {
            return prob1;
        }

        public void setProb1(int prob1) {
            this.prob1 = prob1;
        }

        public int getProb0() {
            return prob0;
        }

        public void setProb0(int prob0) {
            this.prob0 = prob0;
        }

        public double getTrend0() {
            return trend0;
        }

        public void setTrend0(double trend0) {
            this.trend0 = trend0;
        }

        public double getTrend1() {
            return trend1;
        }

        public void setTrend1(double trend1) {
            this.trend1 = trend1;
        }

        public double getTrend3() {
            return trend3;
        }

        public void setTrend3(double trend3) {
            this.trend3 = trend3;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * Holds six int counters, one rise and one fall for each of the suffixes 3, 1 and 0, plus
     * free-text desc. All counters default to 0, and desc defaults to null until set.
     */
    public static class Change implements Serializable {
        private int rise3;
        private int rise1;
        private int rise0;
        private int fall3;
        private int fall1;
        private int fall0;
        private String desc;

        public int getRise3() {
            return rise3;
        }

        public void setRise3(int rise3) {
            this.rise3 = rise3;
        }

        public int getRise1() {
            return rise1;
        }

        public void setRise1(int rise1) {
            this.rise1 = rise1;
        }

        public int getRise0() {
            return rise0;
        }

        public void setRise0(int rise0) {
            this.rise0 = rise0;
        }

        public int getFall3() {
            return fall3;
        }

        public void setFall3(int fall3) {
            this.fall3 = fall3;
        }

        public int getFall1() {
            return fall1;
        }

        public void setFall1(int fall1) {
            this.fall1 = fall1;
        }

        public int getFall0() {
            return fall0;
        }

        public void setFall0(int fall0) {
            this.fall0 = fall0;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * Each row carries three odds values in both an init and a now state, plus Kelly values for
     * the suffixes 0, 1 and 3 and a return rate for each state. Every odds-like value is a String:
     * a change such as now 2.10 against init 2.35 needs both parsed before subtracting, giving
     * -0.25.
     */
    public static class Odds implements Serializable {
        private Integer id;
        private Integer cid;
        private Integer matchId;
        private String cname;
        /**
         * The init fields are declared as draw, lose, win, while the now fields below run lose,
         * draw, win. Match getters by name, not by position in the class.
         */
        private String initOddsDraw;
        private String initOddsLose;
        private String initOddsWin;
        private String nowOddsLose;
        private String nowOddsDraw;
        private String nowOddsWin;
        /**
         * May be null when unset. Ordering rows by time requires a null-safe comparison, because
         * unboxing a null Long throws NullPointerException.
         */
        private Long initOddsTime;
        private Long nowOddsTime;
        private String initKelly0;
        private String initKelly1;
        private String initKelly3;
        private String initReturnRates;
        private String nowKelly0;
        private String nowKelly1;
        private String nowKelly3;
        private String nowReturnRates;
        /**
         * A String with no init/now counterpart, stored and returned as given with no parsing.
         */
        private String rq;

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

        public Integer getMatchId() {
            return matchId;
        }

        public void setMatchId(Integer matchId) {
            this.matchId = matchId;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getInitOddsDraw() {
            return initOddsDraw;
        }

        public void setInitOddsDraw(String initOddsDraw) {
            this.initOddsDraw = initOddsDraw;
        }

        public String getInitOddsLose() {
            return initOddsLose;
        }

        public void setInitOddsLose(String initOddsLose) {
            this.initOddsLose = initOddsLose;
        }

        public String getInitOddsWin() {
            return initOddsWin;
        }

        public void setInitOddsWin(String initOddsWin) {
            this.initOddsWin = initOddsWin;
        }

        public String getNowOddsLose() {
            return nowOddsLose;
        }

        public void setNowOddsLose(String nowOddsLose) {
            this.nowOddsLose = nowOddsLose;
        }

        public String getNowOddsDraw() {
            return nowOddsDraw;
        }

        public void setNowOddsDraw(String nowOddsDraw) {
            this.nowOddsDraw = nowOddsDraw;
        }

        public String getNowOddsWin() {
            return nowOddsWin;
        }

        public void setNowOddsWin(String nowOddsWin) {
            this.nowOddsWin = nowOddsWin;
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

        public String getInitKelly0() {
            return initKelly0;
        }

        public void setInitKelly0(String initKelly0) {
            this.initKelly0 = initKelly0;
        }

        public String getInitKelly1() {
            return initKelly1;
        }

        public void setInitKelly1(String initKelly1) {
            this.initKelly1 = initKelly1;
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

        public String getNowKelly1() {
            return nowKelly1;
        }

        public void setNowKelly1(String nowKelly1) {
            this.nowKelly1 = nowKelly1;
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

        public String getRq() {
            return rq;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }
    }
}
