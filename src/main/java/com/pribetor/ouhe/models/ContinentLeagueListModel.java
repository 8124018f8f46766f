/*
 * Pairs a continent name with its league list. Both are set only through the constructor and read
 * back unchanged, with the list shared by reference.
 */
package com.pribetor.ouhe.models;

import java.util.List;

/**
 * 洲 对应联赛 列表
 */
public class ContinentLeagueListModel {

    private List<LeagueModel> leagueList;

    //洲
    private String continentName;

    public ContinentLeagueListModel(List<LeagueModel> leagueList, String continentName) {
        this.leagueList = leagueList;
        this.continentName = continentName;
    }

    public List<LeagueModel> getLeagueList() {
        return leagueList;
    }

    public String getContinentName() {
        return continentName;
    }
}
