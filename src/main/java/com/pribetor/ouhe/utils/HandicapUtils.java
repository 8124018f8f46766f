/*
 * Null-tolerant setters that write a String or Integer into a TextView and leave the view
 * unchanged when the input is missing.
 */
package com.pribetor.ouhe.utils;

import android.widget.TextView;

public class HandicapUtils {

    public static void setText(TextView view, String text) {
        if (view != null && text != null)
            if (!text.equals("null") && !StringUtil.isBlank(text)) {
                view.setText(text);
            }
    }

    public static void setText(TextView view, Integer value) {
        if (view != null && value != null) {
            view.setText(value + "");
        }
    }
}
