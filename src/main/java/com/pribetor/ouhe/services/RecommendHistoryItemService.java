/*
 * Keeps recommendation history items in one static list object that is never replaced: setHistory
 * clears and refills it, addHistory appends to it, and getHistory returns it live.
 */
package com.pribetor.ouhe.services;

import com.pribetor.ouhe.models.RecommendHistoryItemModel;

import java.util.ArrayList;
import java.util.List;

public class RecommendHistoryItemService{
    public static List<RecommendHistoryItemModel> itemModes = new ArrayList<>();

    public static List<RecommendHistoryItemModel> getHistory() {
        return itemModes;
    }

    public static void setHistory(List<RecommendHistoryItemModel> historyData) {
        itemModes.clear();
        itemModes.addAll(historyData);
    }

    public static void addHistory(List<RecommendHistoryItemModel> historyData) {
        itemModes.addAll(historyData);
    }
}
