/*
 * Holds one static list of continents, each with its leagues, shared by every caller. getLeague
 * searches it, so the setter must run first or the loop hits a null list.
 */
package com.pribetor.ouhe.services;

import com.pribetor.ouhe.models.ContinentLeagueListModel;
import com.pribetor.ouhe.models.LeagueModel;

import java.util.List;

public class ContinentLeagueListService {

    private static List<ContinentLeagueListModel> continentLeagueListModels;

    public static List<ContinentLeagueListModel> getContinents() {
        return continentLeagueListModels;
    }

    public static void setContinentLeagueListModels(List<ContinentLeagueListModel> continentLeagueListModels) {
        ContinentLeagueListService.continentLeagueListModels = continentLeagueListModels;
    }

    /**
     * Each continent's continent id is read from the first league in its list, so every league
     * list must be non-empty. Only continents whose first league matches continentId are searched;
     * returns null when no league matches.
     */
    public static LeagueModel getLeague(int continentId, int leagueId) {
        for (ContinentLeagueListModel continent : continentLeagueListModels) {
            LeagueModel league = continent.getLeagueList().get(0);
            if(league.getContinentId() == continentId) {
                for (LeagueModel l : continent.getLeagueList()) {
                    if(l.getLeagueId() == leagueId) {
                        return l;
                    }
                }
            }
        }

        return null;
    }

}
