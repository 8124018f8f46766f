/*
 * Pairs each hit result with an integer code, HIT as 1 and MISSED as 2. getFromValue maps a code
 * back and returns null for any other number.
 */
package com.pribetor.ouhe.utils;

public enum RecommendHitEnum {

    HIT(1),
    MISSED(2);

    private int value;

    RecommendHitEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static RecommendHitEnum getFromValue(int value) {
        if (value == HIT.value) {
            return HIT;
        } else if (value == MISSED.value) {
            return MISSED;
        }

        return null;
    }
}
