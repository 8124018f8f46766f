/*
 * Shows the remaining seconds in a TextView, updating once per second, and keeps the view
 * unclickable until the count reaches zero; it then sets a fixed label and makes the view
 * clickable again. Each tick posts to a new Handler on the calling thread's Looper, so the call
 * must come from a Looper thread such as the main thread.
 */
package com.pribetor.ouhe.views;

import android.os.Handler;
import android.widget.TextView;

import com.pribetor.ouhe.utils.TextViewUtil;

public class CounterDown {

    public static void startCountDown(final int timeStartInSecond, final TextView view) {
        // Runs on every tick, so the view stays unclickable for the whole countdown and a second
        // countdown cannot be started by clicking it.
        view.setClickable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int second = timeStartInSecond - 1;
                TextViewUtil.setText(view, second);
                if (second > 0) {
                    startCountDown(second, view); //接着一秒后再来一次
                } else {
                    TextViewUtil.setText(view, "获取验证码");
                    view.setClickable(true);
                }
            }
        }, 1000);
    }

}
