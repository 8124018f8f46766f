/*
 * Holds a league name abbreviation, a colour string, three odds strings, three percentage strings
 * and four Integer counts. Everything is set once through the twelve-argument constructor and only
 * read through getters afterwards. No value is parsed, checked or derived here.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class OddsLeagueModel implements Serializable {
    private String cnNameAbbr;
    private String leagueColor;
    private String oddsWin;
    private String oddsDraw;
    private String oddsLose;
    /**
     * Percentages are stored as whatever text the caller passes; nothing here relates them to the
     * Integer counts below.
     */
    private String winPercent;
    private String drawPercent;
    private String losePercent;
    private Integer win;
    private Integer draw;
    private Integer lose;
    private Integer total;

    /**
     * Parameters come in fixed groups: name and colour, then odds for win, draw and lose, then
     * percentages in the same order, then the counts win, draw, lose and total. The first eight
     * are all Strings and the last four all Integers, so an argument shifted within either group
     * compiles and shows up only in the data.
     */
    public OddsLeagueModel(String cnNameAbbr,String leagueColor,String oddsWin,String oddsDraw,String oddsLose,
                           String winPercent,String drawPercent,String losePercent,Integer win,Integer draw,
                           Integer lose,Integer total){
        this.cnNameAbbr=cnNameAbbr;
        this.leagueColor=leagueColor;
        this.oddsWin=oddsWin;
        this.oddsDraw=oddsDraw;
        this.oddsLose=oddsLose;
        this.winPercent=winPercent;
        this.drawPercent=drawPercent;
        this.losePercent=losePercent;
        this.win=win;
        this.draw=draw;
        this.lose=lose;
        this.total=total;
    }

    public String getCnNameAbbr() {
        return cnNameAbbr;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public String getOddsWin() {
        return oddsWin;
    }

    public String getOddsDraw() {
        return oddsDraw;
    }

    public String getOddsLose() {
        return oddsLose;
    }

    public String getWinPercent() {
        return winPercent;
    }

    public String getDrawPercent() {
        return drawPercent;
    }

    public String getLosePercent() {
        return losePercent;
    }

    public Integer getWin() {
        return win;
    }

    public Integer getDraw() {
        return draw;
    }

    public Integer getLose() {
        return lose;
    }

    public Integer getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return "OddsLeagueModel{" +
                "cnNameAbbr='" + cnNameAbbr + '\'' +
                ", leagueColor='" + leagueColor + '\'' +
                ", oddsWin='" + oddsWin + '\'' +
                ", oddsDraw='" + oddsDraw + '\'' +
                ", oddsLose='" + oddsLose + '\'' +
                ", winPercent='" + winPercent + '\'' +
                ", drawPercent='" + drawPercent + '\'' +
                ", losePercent='" + losePercent + '\'' +
                ", win=" + win +
                ", draw=" + draw +
                ", lose=" + lose +
                ", total=" + total +
                '}';
    }
}
