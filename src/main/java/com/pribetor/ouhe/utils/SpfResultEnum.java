/*
 * Maps the result codes "3", "1" and "0" to three constants, each with a display label, and looks
 * up a constant or a label from a code string.
 */
package com.pribetor.ouhe.utils;

public enum SpfResultEnum {
    WIN("3", "胜"),
    DRAW("1", "平"),
    LOSE("0", "负");
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    private String show;

    SpfResultEnum(String value, String show) {
        this.value = value;
        this.show = show;
    }

    /**
     * Compares against the current value fields, so a setValue call changes which codes match. An
     * unknown code returns null, and a null code throws NullPointerException.
     */
    public static SpfResultEnum getFromValue(String value) {
        if (value.equals(WIN.value)) {
            return WIN;
        } else if (value.equals(DRAW.value)) {
            return DRAW;
        } else if (value.equals(LOSE.value)) {
            return LOSE;
        } else {
            return null;
        }
    }

    public static String getShowFromValue(String value) {
        if (value.equals(WIN.value)) {
            return WIN.show;
        } else if (value.equals(DRAW.value)) {
            return DRAW.show;
        } else if (value.equals(LOSE.value)) {
            return LOSE.show;
        } else {
            return null;
        }
    }
}
