/*
 * Holds reply data as one static JSON array. setData keeps the given array itself, or an empty one
 * for null; getData returns that live array, and addData appends to it.
 */
package com.pribetor.ouhe.services;

import com.alibaba.fastjson.JSONArray;

public class MyContentReplyService {
    private static JSONArray dataArr = new JSONArray();

    public static JSONArray getData() {
        return dataArr;
    }

    public static void setData(JSONArray datas) {
        if (datas != null) {
            dataArr = datas;
        } else {
            dataArr = new JSONArray();
        }
    }

    public static void addData(JSONArray datas) {
        dataArr.addAll(datas);
    }
}
