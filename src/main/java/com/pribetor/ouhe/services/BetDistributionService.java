/*
 * Keeps a process-wide list of bet distribution models that can be replaced or appended to, and
 * always hands out copies of it.
 */
package com.pribetor.ouhe.services;

import com.pribetor.ouhe.models.BetDistributionModel;

import java.util.ArrayList;
import java.util.List;

public class BetDistributionService {
    private static List<BetDistributionModel> betDistributionModels;

    /**
     * Returns a new ArrayList each time, so callers can change the result without touching the
     * stored list.
     */
    public static List<BetDistributionModel> getBetDistributionModels() {
        if (betDistributionModels == null) {
            betDistributionModels = new ArrayList<>();
        }
        return new ArrayList<>(betDistributionModels);
    }

    /**
     * Replaces the stored contents, and a null input makes ArrayList.addAll throw
     * NullPointerException after the list has already been cleared.
     */
    public static void setBetDistributionModels(List<BetDistributionModel> betDistributionModelsIn) {
        if (betDistributionModels == null) {
            betDistributionModels = new ArrayList<>();
        }

        betDistributionModels.clear();
        betDistributionModels.addAll(betDistributionModelsIn);
    }

    /**
     * Appends without checking for duplicates, so adding the same list twice stores each model
     * twice.
     */
    public static void addBetDistributionModels(List<BetDistributionModel> betDistributionModelsIn) {
        if (betDistributionModels == null) {
            betDistributionModels = new ArrayList<>();
        }

        betDistributionModels.addAll(betDistributionModelsIn);
    }
}
