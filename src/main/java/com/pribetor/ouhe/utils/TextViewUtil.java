/*
 * Provides helpers for filling TextViews from strings, numbers, spans or HTML, plus small builders
 * for LinearLayout params and new TextViews. The setText overloads do nothing when the view is
 * null and write an empty string for null or blank input, so a reused view never keeps stale text.
 * setHtmlText instead leaves the old text in place when its input is blank.
 */
package com.pribetor.ouhe.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

public class TextViewUtil {

    public static void setText(TextView textView, String text) {
        if (textView != null) {
            if (StringUtil.isBlank(text)) {
                textView.setText("");
            } else {
                textView.setText(text);
            }
        }
    }

    public static void setText(TextView textView, String text, int length) {
        if (textView != null) {
            if (StringUtil.isBlank(text)) {
                textView.setText("");
            } else {
                if (text.length() > length) {
                    // Keeps the first length characters: for example, "abcdef" with length 3 shows
                    // "abc". A negative length makes substring throw.
                    textView.setText(text.substring(0, length));
                } else {
                    textView.setText(text);
                }
            }
        }
    }

    public static void setText(TextView textView, Integer integer) {
        if (textView != null) {
            if (integer == null) {
                textView.setText("");
            } else {
                // Converted with String.valueOf, so 42 shows as "42" and -5 as "-5".
                String text = String.valueOf(integer);
                if (StringUtil.isBlank(text)) {
                    textView.setText("");
                } else {
                    textView.setText(text);
                }
            }
        }
    }

    public static void setText(TextView textView, Long number) {
        if (textView != null) {
            if (number == null) {
                textView.setText("");
            } else {
                String text = String.valueOf(number);
                if (StringUtil.isBlank(text)) {
                    textView.setText("");
                } else {
                    textView.setText(text);
                }
            }
        }
    }

    public static void setText(TextView textView, Spannable spannable) {
        if (textView != null) {
            if (spannable == null) {
                textView.setText("");
            } else {
                textView.setText(spannable);
            }
        }
    }

    public static void setLayout(View view, int width, int height, float weight) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height, weight);
        // A negative weight selects the two-argument constructor, which leaves the weight at its
        // default. Any other value, including 0, is passed through as the weight.
        if (weight < 0) {
            params = new LinearLayout.LayoutParams(width, height);
        }
        view.setLayoutParams(params);
    }
    public static void setHtmlText(TextView textView, String mHtmlStr) {
        if (textView != null) {
            // Blank input leaves the view's current text untouched, unlike the setText overloads,
            // which clear it.
            if (StringUtils.isNotBlank(mHtmlStr)) {
                textView.setText(Html.fromHtml(mHtmlStr));
            }
        }
    }

    public static TextView creatTextView(Context context, String text, LinearLayout.LayoutParams lp, int gravity){
        TextView textView = new TextView(context);
        textView.setGravity(gravity);
        // With null params, the view has none until a parent assigns its defaults when the view is
        // added.
        if (lp != null){
            textView.setLayoutParams(lp);
        }
        textView.setText(text);
        return textView;
    }
}
