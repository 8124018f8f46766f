/*
 * Behavior for an app bar that records the heights of the app bar and its toolbar after each
 * layout pass of the parent AppBarLayoutBehavior. All other handling is inherited, and the two
 * cached heights are not read anywhere in this class.
 */
package com.pribetor.ouhe.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.AppBarLayoutBehavior;
import com.google.android.material.appbar.AppBarLayout;

public class MatchAnalysisHeadBehavior extends AppBarLayoutBehavior {
    public MatchAnalysisHeadBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private int mToolbarHeight;
    private int mAppbarHeight;

    private final static String TAG = "MatchAnalysisHeadBehavi";
    @Override
    public boolean onLayoutChild(final CoordinatorLayout parent, final AppBarLayout abl, int layoutDirection) {
        // The parent lays out first so getHeight returns laid-out sizes; init also needs a view
        // with id toolbar inside the app bar.
        boolean handler = super.onLayoutChild(parent, abl, layoutDirection);
        init(abl);
        return handler;
    }

    private void init(AppBarLayout abl) {
        View toolbar = abl.findViewById(R.id.toolbar);
        mToolbarHeight = toolbar.getHeight();
        mAppbarHeight = abl.getHeight();
    }
}
