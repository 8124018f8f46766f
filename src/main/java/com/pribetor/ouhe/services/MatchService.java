/*
 * Holds the one current match model in a static field, null until set, for any part of the app to
 * read.
 */
package com.pribetor.ouhe.services;

import com.pribetor.ouhe.models.MatchModel;

public class MatchService {
    private static MatchModel matchModel;

    public static void setMatchModel(MatchModel model) {
        MatchService.matchModel = model;
    }

    public static MatchModel getMatchModel() {
        return MatchService.matchModel;
    }
}
