/*
 * Keeps a single app-wide counter that can be overwritten or changed by a delta.
 */
package com.pribetor.ouhe.services;

public class MatchFavoriteService {
    private static int count;

    public static int getCount() {
        return count;
    }

    /**
     * A negative num lowers the count; int overflow wraps.
     */
    public static void addCount(int num) {
        MatchFavoriteService.count = MatchFavoriteService.count + num;
    }

    public static void setCount(int count) {
        MatchFavoriteService.count = count;
    }
}
