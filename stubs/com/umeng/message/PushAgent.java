// Stand-in for Umeng push's PushAgent (the served SDK's classes fail JVM verification, so it can't run under
// Robolectric): only the members the app calls; there is no push service here.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Reports the app start to the push service: nothing to report to here. */
    public void onAppStart() {
    }
}
