/*
 * Holds a static list of short article models. setData keeps the passed list itself and swaps null
 * for an empty list, while getData returns that live list.
 */
package com.pribetor.ouhe.services;

import com.pribetor.ouhe.models.ArticleShortModel;

import java.util.ArrayList;
import java.util.List;

public class MyContentService {
    private static List<ArticleShortModel> dataArr = new ArrayList<>();

    public static List<ArticleShortModel> getData() {
        return dataArr;
    }

    public static void setData(List<ArticleShortModel> datas) {
        if (datas != null ) {
            dataArr = datas;
        } else {
            dataArr = new ArrayList<>();
        }
    }

    /**
     * Appends to whichever list setData stored, so the caller's original list grows too.
     */
    public static void addData(List<ArticleShortModel> datas) {
        dataArr.addAll(datas);
    }
}
