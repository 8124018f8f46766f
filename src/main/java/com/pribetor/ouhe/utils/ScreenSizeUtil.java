package com.pribetor.ouhe.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp and sp to pixel conversions with the current display metrics.
 */
public class ScreenSizeUtil {

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Follows the user's font size setting, unlike dp2px.
     */
    public static int sp2px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }
}
