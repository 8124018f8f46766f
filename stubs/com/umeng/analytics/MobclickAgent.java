// Stand-in for Umeng analytics' MobclickAgent (the served SDK's classes fail JVM verification, so it can't run
// under Robolectric): only the members the app calls; there is no analytics service here.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
