package com.pribetor.ouhe.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Reports the soft keyboard opening and closing by watching the visible height of the window.
 */
public class SoftKeyBoardListener {
    /**
     * Height changes smaller than this (px) are taken as layout changes, not the keyboard.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            int diff = rootViewVisibleHeight - visibleHeight;
            if (diff > MIN_KEYBOARD_HEIGHT) {
                rootViewVisibleHeight = visibleHeight;
                if (listener != null) listener.keyBoardShow(diff);
            } else if (-diff > MIN_KEYBOARD_HEIGHT) {
                rootViewVisibleHeight = visibleHeight;
                if (listener != null) listener.keyBoardHide(-diff);
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        /**
         * @param height keyboard height in px
         */
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
