/*
 * Caches lists of content models per match id in a static map; setContentList stores the given
 * list and addContentList appends to it.
 */
package com.pribetor.ouhe.services;

import com.pribetor.ouhe.models.ContentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeiLvXueTangServices {
    private static Map<Integer, List<ContentModel>> contentMap = new HashMap<>();

    /**
     * Returns the stored list itself, or null for a match id never set.
     */
    public static List<ContentModel> getContentList(int matchID) {
        return contentMap.get(matchID);
    }

    public static void setContentList(List<ContentModel> contents, int matchID) {
        contentMap.put(matchID, contents);
    }

    public static void addContentList(List<ContentModel> contents, int matchID) {
        List<ContentModel> subContents = contentMap.get(matchID);
        if (subContents == null) {
            subContents = new ArrayList<>();
        }

        subContents.addAll(contents);
        // The put is needed when a fresh list was made above; for an existing list it stores the
        // same object again.
        contentMap.put(matchID, subContents);
    }
}
