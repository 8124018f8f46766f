/*
 * Holds the match a community article is tied to. Every value is fixed by the constructor and only
 * read back through getters, since no setters exist.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

/**
 * 社区内容关联球队比赛
 */
public class CommunityArticleMatchRelated implements Serializable {
        //主队名称
    private String homeTeam;
        //客队名称
    private String awayTeam;
        //比赛时间
    private Long matchTime;
        //比赛编号
    private Long matchId;
        //让球
    private String handicap;
        //胜平负观点
    private NodeMatchViewPoints viewpoints;
        //亚盘数据
    private List<NoteMatchViewPointsAsian> viewpointsAsian;

    /**
     * Stores each argument as given, and boxed values may be null. The list is kept by reference
     * rather than copied, so a caller who later changes it changes this object too.
     */
    public CommunityArticleMatchRelated(String homeTeam, String awayTeam, Long matchTime, Long matchId, String handicap,
        NodeMatchViewPoints viewpoints, List<NoteMatchViewPointsAsian> viewpointsAsian)
    {
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.matchTime = matchTime;
        this.matchId = matchId;
        this.handicap = handicap;
        this.viewpoints = viewpoints;
        this.viewpointsAsian = viewpointsAsian;
    }

    public String getHomeTeam()
    {
        return homeTeam;
    }

    public String getAwayTeam()
    {
        return awayTeam;
    }

    public Long getMatchTime()
    {
        return matchTime;
    }

    public Long getMatchId()
    {
        return matchId;
    }

    public String getHandicap()
    {
        return handicap;
    }

    public NodeMatchViewPoints getViewpoints()
    {
        return viewpoints;
    }

    /**
     * Returns the stored list itself, so edits made through it are visible to every holder of this
     * object.
     */
    public List<NoteMatchViewPointsAsian> getViewpointsAsian()
    {
        return viewpointsAsian;
    }
}
