/*
 * Holds a static list of hot match models; reads and replacements work on copies, while addModels
 * appends to the held list.
 */
package com.pribetor.ouhe.services;

import com.pribetor.ouhe.models.MatchHotModel;

import java.util.ArrayList;
import java.util.List;

public class MatchHotListService {
    private static List<MatchHotModel> models = new ArrayList<>();

    public static List<MatchHotModel> getModels() {
        return new ArrayList<MatchHotModel>(models);
    }

    public static void setModels(List<MatchHotModel> models) {
        MatchHotListService.models = new ArrayList<MatchHotModel>(models);
    }

    /**
     * Appends in place; copies already returned by getModels do not change.
     */
    public static void addModels(List<MatchHotModel> models) {
        MatchHotListService.models.addAll(models);
    }
}
