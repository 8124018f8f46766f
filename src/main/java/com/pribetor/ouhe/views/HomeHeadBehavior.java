/*
 * AppBarLayout behavior that fades in a title TextView and switches the status bar to dark mode
 * once the app bar is more than half collapsed. onLayoutChild records the toolbar and app bar
 * heights and the title view after every layout. onNestedPreScroll lets the parent behavior move
 * the bar first, then turns how far the bar's bottom has risen into a 0 to 100 progress. The
 * cached heights must come from a layout pass before any scroll, since the progress divides by
 * their difference.
 */
package com.pribetor.ouhe.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.NewStatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;

public class HomeHeadBehavior extends AppBarLayout.Behavior {

    public HomeHeadBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private int mToolbarHeight;
    private int mAppbarHeight;

    private TextView mTitleBar;

    private final static String TAG = "HomeHeadBehavior";

    @Override
    public boolean onLayoutChild(final CoordinatorLayout parent, final AppBarLayout abl, int layoutDirection) {
        // The parent lays the bar out first, so the heights read in init are the laid-out sizes.
        boolean handler = super.onLayoutChild(parent, abl, layoutDirection);
        init(abl);
        return handler;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Accepting every nested scroll, whatever its axis, makes each scroll reach
        // onNestedPreScroll.
        return true;
    }

    private void init(AppBarLayout abl) {
        View toolbar = abl.findViewById(R.id.toolbar);
        mToolbarHeight = toolbar.getHeight();
        mAppbarHeight = abl.getHeight();
        mTitleBar = abl.findViewById(R.id.title_text_bar);

    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Calling the parent first lets it consume dy and move the bar, so child.getBottom already
        // reflects this scroll step.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        int range = mAppbarHeight - mToolbarHeight;
        int translation = mAppbarHeight - child.getBottom();
        int process = translation * 100 / range;
        float alpha = 0.01f * process;
        // Example: app bar 400 and toolbar 100 give range 300; a bottom of 130 gives translation
        // 270, process 90 and alpha 0.9. At process 50 or below the title stays fully transparent,
        // so it jumps from 0 to just over 0.5.
        if (process > 50) {
            mTitleBar.setAlpha(alpha);
            NewStatusBarUtil.darkMode((Activity) child.getContext(), true);
        } else {
            mTitleBar.setAlpha(0);
            NewStatusBarUtil.darkMode((Activity) child.getContext(), false);
        }
    }
}
