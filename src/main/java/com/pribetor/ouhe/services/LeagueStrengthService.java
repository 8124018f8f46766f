/*
 * Keeps one league strength model per league id in a static map shared across the app; a lookup
 * for an id never set returns null, and setting an id again replaces its model.
 */
package com.pribetor.ouhe.services;

import com.pribetor.ouhe.models.LeagueStrengthModel;

import java.util.HashMap;
import java.util.Map;

public class LeagueStrengthService {
    private static Map<Integer, LeagueStrengthModel> leagueStrengthList = new HashMap<>();

    public static LeagueStrengthModel getLeagueStrength(int LeagueID) {
        return leagueStrengthList.get(LeagueID);
    }

    public static void setLeagueStrength(int LeagueID, LeagueStrengthModel leagueStrengthModel) {
        leagueStrengthList.put(LeagueID, leagueStrengthModel);
    }
}
