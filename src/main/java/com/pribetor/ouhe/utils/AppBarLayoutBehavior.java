package com.pribetor.ouhe.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * AppBarLayout behavior that stops the app bar's running fling when the user touches it again, so
 * the bar does not keep moving under the finger.
 */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopFling();
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * The fling runs on the package-private "scroller" of material's HeaderBehavior.
     */
    private void stopFling() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("scroller");
                field.setAccessible(true);
                OverScroller scroller = (OverScroller) field.get(this);
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return;
            }
        }
    }
}
