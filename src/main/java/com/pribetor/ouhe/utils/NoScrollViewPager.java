/*
 * ViewPager subclass with the two standard constructors; onInterceptTouchEvent hands each event to
 * ViewPager's own interception and returns its result unchanged, so paging touches are handled as
 * in ViewPager.
 */
package com.pribetor.ouhe.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    private float mDownPosX = 0;
    private float mDownPosY = 0;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }
}
