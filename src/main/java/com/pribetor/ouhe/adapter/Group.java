/*
 * Three strings fixed at construction with no setters, so a changed row needs a new Group; null
 * values are stored as given.
 */
package com.pribetor.ouhe.adapter;

/**
 * Group row of ExpandableListAdapter: one match day.
 */
public class Group {
    private String week;
    private String date;
    private String count;

    public Group(String week, String date, String count) {
        this.week = week;
        this.date = date;
        this.count = count;
    }

    public String getWeek() {
        return week;
    }

    public String getDate() {
        return date;
    }

    public String getCount() {
        return count;
    }
}
