/*
 * Holds static lists of live, finished and favorite matches, plus a per-day grouping of each. List
 * getters and setters copy, so callers cannot change the stored lists through them. The map
 * setters take a list, clear the matching map and refill it with matches grouped by calendar day,
 * keyed by that day's midnight as a Date. The lists and maps are set separately, so the map
 * setters must be called for the groupings to reflect new data. Map getters return the live maps.
 */
package com.pribetor.ouhe.services;

import com.pribetor.ouhe.models.MatchLiveModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MatchLiveService {

    private static List<MatchLiveModel> liveMatches;

    private static Map<Date, List<MatchLiveModel>> liveMatchesMap;

    private static List<MatchLiveModel> finishedMatches;

    private static Map<Date, List<MatchLiveModel>> finishedMatchsMap;

    private static List<MatchLiveModel> favoriteMatches;

    private static Map<Date, List<MatchLiveModel>> favoriteMatchsMap;

    static {
        liveMatches = new ArrayList<>();
        // TreeMap without a comparator sorts days oldest first; the live and favorite maps share
        // this order.
        liveMatchesMap = new TreeMap<>();
        finishedMatches = new ArrayList<>();
        // The reversed comparator puts the newest day first in the finished map.
        finishedMatchsMap = new TreeMap<>(new Comparator<Date>() {
            @Override
            public int compare(Date o1, Date o2) {
                if(o1.compareTo(o2) > 0) {
                    return -1;
                }
                else if(o1.compareTo(o2) < 0) {
                    return 1;
                }

                return  0;
            }
        });

        favoriteMatches = new ArrayList<>();
        favoriteMatchsMap = new TreeMap<>();

    }

    public static List<MatchLiveModel> getLiveMatches() {
        return new ArrayList<>(liveMatches);
    }

    public static void setLiveMatches(List<MatchLiveModel> liveMatches) {
        MatchLiveService.liveMatches = new ArrayList<>(liveMatches);
    }

    public static List<MatchLiveModel> getFinishedMatches() {
        return new ArrayList<>(finishedMatches);
    }

    public static void setFinishedMatches(List<MatchLiveModel> finishedMatches) {
        MatchLiveService.finishedMatches = new ArrayList<>(finishedMatches);
    }

    public static List<MatchLiveModel> getFavoriteMatches() {
        return new ArrayList<>(favoriteMatches);
    }

    public static void setFavoriteMatches(List<MatchLiveModel> favoriteMatches) {
        MatchLiveService.favoriteMatches = new ArrayList<>(favoriteMatches);
    }

    /**
     * Formatting a match time to yyyyMMdd and parsing it back drops the time of day in the default
     * time zone, so two matches a few hours apart on the same day land under one key. Matches keep
     * their input order inside each day's list. If a parse fails, the method returns at once and
     * leaves the map holding only the matches grouped so far.
     */
    private static void setMap(Map<Date, List<MatchLiveModel>> map, List<MatchLiveModel> matchLiveModels) {
        map.clear();
        for (MatchLiveModel m : matchLiveModels) {
            Date date = new Date(m.getMatchTime());
            DateFormat df = new SimpleDateFormat("yyyyMMdd");
            String key = df.format(date);
            Date d;
            try {
                d = df.parse(key);
            } catch (Exception e) {
                return;
            }
            // A new list is made for the first match of a day; later matches that day are appended
            // to it.
            List<MatchLiveModel> values = map.get(d);
            if(values == null) {
                values = new ArrayList<>();
                values.add(m);
                map.put(d,values);
            }
            else {
                values.add(m);
            }
        }
    }

    public static void setLiveMatchesMap(List<MatchLiveModel> liveMatches) {
        setMap(liveMatchesMap,liveMatches);
    }

    public static void setFavoriteMatchsMap(List<MatchLiveModel> favoriteMatchs) {
        setMap(favoriteMatchsMap,favoriteMatchs);
    }

    public static void setFinishedMatchsMap(List<MatchLiveModel> finishedMatchs) {
        setMap(finishedMatchsMap,finishedMatchs);
    }

    public static Map<Date, List<MatchLiveModel>> getLiveMatchesMap() {
        // Returns the shared map, not a copy, unlike the list getters.
        return liveMatchesMap;
    }

    public static Map<Date, List<MatchLiveModel>> getFinishedMatchsMap() {
        return finishedMatchsMap;
    }

    public static Map<Date, List<MatchLiveModel>> getFavoriteMatchsMap() {
        return favoriteMatchsMap;
    }
}
