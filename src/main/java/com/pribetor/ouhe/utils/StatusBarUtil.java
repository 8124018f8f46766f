/*
 * Adjusts an Activity's window so page content either draws under a transparent status bar or is
 * laid out below it, by changing system UI visibility flags and window layout flags according to
 * the API level. setWithPage turns the overlap on, and setSeparateWithPage flips the two layout
 * flags back.
 */
package com.pribetor.ouhe.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Utilities for Activity status bar configuration.
 */
@Deprecated
public class StatusBarUtil {
    public static void setSeparateWithPage(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int vis = activity.getWindow().getDecorView().getSystemUiVisibility();
            // XOR toggles rather than clears: after setWithPage both flags are set and this
            // removes them, but on a window without them it adds them.
            vis ^= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            vis ^= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            activity.getWindow().getDecorView().setSystemUiVisibility(vis);
        }
    }

    public static void setWithPage(Activity activity) {
        // Only on API 19–20 is the translucent status flag used to draw under the bar; from 21 on
        // it is cleared and a transparent bar colour is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Replaces the whole visibility value, so any other bits set before are dropped.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // light status bar: dark status bar icons.
        int vis = activity.getWindow().getDecorView().getSystemUiVisibility();
        // ORed onto the flags just set, so the layout flags stay in place.
        vis = vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        activity.getWindow().getDecorView().setSystemUiVisibility(vis);
    }

    public static void setWindowFlag(Activity activity, int bits, boolean on) {

        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // setAttributes pushes the changed flags back to the window so they take effect.
        win.setAttributes(winParams);
    }

}
