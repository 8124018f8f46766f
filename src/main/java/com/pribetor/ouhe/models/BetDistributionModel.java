/*
 * Read-only Serializable record of one match's distribution data: bet and vote rates as strings,
 * league and team display data, match time and identifiers. All 19 fields are set only through the
 * constructor and read through getters, with no parsing or validation.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;

public class BetDistributionModel implements Serializable {

    /**
     * 胜投注
     */
    private String winBetRate;
    /**
     * 平投注
     */
    private String drawBetRate;
    /**
     * 负投注
     */
    private String loseBetRate;
    /**
     * 胜投票
     */
    private String winVoteRate;
    /**
     * 负投票
     */
    private String loseVoteRate;
    /**
     * 平投票
     */
    private String drawVoteRate;
    /**
     * 赛事名
     */
    private String league;

    /**
     * leagueColor is stored as a String with no format check.
     */
    private String leagueColor;
    /**
     * 开赛时间
     */
    private Long matchTime;
    /**
     * 让球
     */
    private String handicap;
    /**
     * 主队
     */
    private String homeTeam;
    /**
     * 客队
     */
    private String awayTeam;
    /**
     * 主队logo
     */
    private String homeLogo;
    /**
     * 客队logo
     */
    private String awayLogo;
    /**
     * 主队排名
     */
    private String homeRank;
    /**
     * 客队排名
     */
    private String awayRank;
    /**
     * 赛事id
     */
    private Integer matchId;
    /**
     * 竞彩场次
     */
    private String jcMatchNo;
    /**
     * 北京场次
     */
    private String bjMatchNo;

    /**
     * The parameter order for votes is win, lose, draw, while for bets it is win, draw, lose. All
     * are Strings, so swapping two of them compiles without error and silently mislabels the data.
     */
    public BetDistributionModel(String winBetRate, String drawBetRate, String loseBetRate, String winVoteRate, String loseVoteRate, String drawVoteRate, String league, String leagueColor, Long matchTime, String handicap, String homeTeam, String awayTeam, String homeLogo, String awayLogo, String homeRank, String awayRank, Integer matchId, String jcMatchNo, String bjMatchNo) {
        this.winBetRate = winBetRate;
        this.drawBetRate = drawBetRate;
        this.loseBetRate = loseBetRate;
        this.winVoteRate = winVoteRate;
        this.loseVoteRate = loseVoteRate;
        this.drawVoteRate = drawVoteRate;
        this.league = league;
        this.leagueColor = leagueColor;
        this.matchTime = matchTime;
        this.handicap = handicap;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.homeLogo = homeLogo;
        this.awayLogo = awayLogo;
        this.homeRank = homeRank;
        this.awayRank = awayRank;
        // matchId is a boxed Integer, so a missing id stays null rather than 0.
        this.matchId = matchId;
        this.jcMatchNo = jcMatchNo;
        this.bjMatchNo = bjMatchNo;
    }

    public String getWinBetRate() {
        return winBetRate;
    }

    public String getDrawBetRate() {
        return drawBetRate;
    }

    public String getLoseBetRate() {
        return loseBetRate;
    }

    public String getWinVoteRate() {
        return winVoteRate;
    }

    public String getLoseVoteRate() {
        return loseVoteRate;
    }

    public String getDrawVoteRate() {
        return drawVoteRate;
    }

    public String getLeague() {
        return league;
    }

    public Long getMatchTime() {
        return matchTime;
    }

    public String getHandicap() {
        return handicap;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public String getAwayRank() {
        return awayRank;
    }

    /**
     * leagueColor is returned exactly as stored; no default is applied when it is null.
     */
    public String getLeagueColor() {
        return leagueColor;
    }

    public Integer getMatchId() {
        return matchId;
    }

    /**
     * jcMatchNo and bjMatchNo are separate Strings, and either may be null independently of the
     * other.
     */
    public String getJcMatchNo() {
        return jcMatchNo;
    }

    public String getBjMatchNo() {
        return bjMatchNo;
    }
}
