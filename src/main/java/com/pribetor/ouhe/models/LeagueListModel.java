/*
 * Wraps a list of LeagueModel entries; the list given to the constructor is kept and returned by
 * reference, without copying or null checks.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

public class LeagueListModel implements Serializable {
    private List<LeagueModel> leagueList;

    public LeagueListModel(List<LeagueModel> leagueList) {
        this.leagueList = leagueList;
    }

    public List<LeagueModel> getLeagueList() {
        return leagueList;
    }

}
