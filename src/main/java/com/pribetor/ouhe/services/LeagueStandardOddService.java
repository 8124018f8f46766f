/*
 * Caches the list of league standard odd models for each match id. It stores and hands out copies,
 * so callers cannot change the cached lists.
 */
package com.pribetor.ouhe.services;

import com.pribetor.ouhe.models.LeagueStandardOddModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeagueStandardOddService {
    private static Map<Integer, List<LeagueStandardOddModel>> leagueStandardOddModelMap = new HashMap<>();

    /**
     * addEntry must have stored this match id first; a missing key gives null, and the ArrayList
     * copy constructor then throws.
     */
    public static List<LeagueStandardOddModel> getModelMap(int matchID) {
        return new ArrayList<LeagueStandardOddModel>(leagueStandardOddModelMap.get(matchID));
    }

    public static void addEntry(int matchID, List<LeagueStandardOddModel> models) {
        leagueStandardOddModelMap.put(matchID, new ArrayList<LeagueStandardOddModel>(models));
    }
}
