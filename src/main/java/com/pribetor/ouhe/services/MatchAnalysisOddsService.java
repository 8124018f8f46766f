/*
 * Holds the latest euro, asia and big-small odds models for match analysis in three static fields,
 * each set and read on its own.
 */
package com.pribetor.ouhe.services;

import com.pribetor.ouhe.models.MatchAnalysisOddsAsiaModel;
import com.pribetor.ouhe.models.MatchAnalysisOddsBigSmallModel;
import com.pribetor.ouhe.models.MatchAnalysisOddsEuroModel;

public class MatchAnalysisOddsService {
    /**
     * All three fields start null and stay null until their setter runs; each setter overwrites
     * the previous value.
     */
    private static MatchAnalysisOddsEuroModel euroModel;
    private static MatchAnalysisOddsAsiaModel asiaModel;
    private static MatchAnalysisOddsBigSmallModel bigSmallModel;

    public static MatchAnalysisOddsEuroModel getEuroModel() {
        return euroModel;
    }

    /**
     * Stores the reference as given, so later changes to the model are seen by every reader.
     */
    public static void setEuroModel(MatchAnalysisOddsEuroModel euroModel) {
        MatchAnalysisOddsService.euroModel = euroModel;
    }

    public static MatchAnalysisOddsAsiaModel getAsiaModel() {
        return asiaModel;
    }

    public static void setAsiaModel(MatchAnalysisOddsAsiaModel asiaModel) {
        MatchAnalysisOddsService.asiaModel = asiaModel;
    }

    public static MatchAnalysisOddsBigSmallModel getBigSmallModel() {
        return bigSmallModel;
    }

    public static void setBigSmallModel(MatchAnalysisOddsBigSmallModel bigSmallModel) {
        MatchAnalysisOddsService.bigSmallModel = bigSmallModel;
    }
}
