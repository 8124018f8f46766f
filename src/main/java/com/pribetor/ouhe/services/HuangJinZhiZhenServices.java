/*
 * Caches JSON arrays by integer key in a static map; setList replaces an entry, and addList
 * appends to it.
 */
package com.pribetor.ouhe.services;

import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.Map;

public class HuangJinZhiZhenServices {
    private static Map<Integer, JSONArray> listMap = new HashMap<>();

    /**
     * Returns null when nothing has been stored under the key.
     */
    public static JSONArray getList(int key) {
        return listMap.get(key);
    }

    public static void setList(JSONArray list, int key) {
        listMap.put(key, list);
    }

    /**
     * Appends into the stored array in place, so an array earlier passed to setList or returned by
     * getList also grows; with no entry, a new array is created and stored.
     */
    public static void addList(JSONArray list, int key) {
        JSONArray orignal = listMap.get(key);
        if (orignal == null)
            orignal = new JSONArray();

        orignal.addAll(list);
        listMap.put(key, orignal);
    }
}
