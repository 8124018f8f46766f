/*
 * Stores one tab position in a static field; it reads as 0 until set.
 */
package com.pribetor.ouhe.services;

public class MatchTabLayoutService {
    private static int position;

    public static void setPosition(int position) {
        MatchTabLayoutService.position = position;
    }

    public static int getPosition() {
        return MatchTabLayoutService.position;
    }
}
