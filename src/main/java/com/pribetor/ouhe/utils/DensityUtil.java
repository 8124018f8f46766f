package com.pribetor.ouhe.utils;

import android.content.Context;

/**
 * Converts dp values to pixels with the display density.
 */
public class DensityUtil {

    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    /**
     * Rounded to the nearest pixel, e.g. 10dp at density 3.0 gives 30px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
