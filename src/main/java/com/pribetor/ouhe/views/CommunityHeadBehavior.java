/*
 * CoordinatorLayout behavior that fades in the title bar with id tsl_top as an AppBarLayout
 * collapses. layoutDependsOn caches the title bar the first time it runs and ties the child to any
 * AppBarLayout. onDependentViewChanged then turns the collapse into a 0 to 100 progress. That
 * progress drives the title bar's alpha, its visibility and the status bar's dark mode.
 */
package com.pribetor.ouhe.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.NewStatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;

public class CommunityHeadBehavior extends CoordinatorLayout.Behavior<View> {

    private TitleBar mTitleBar;

    public CommunityHeadBehavior() {
    }

    public CommunityHeadBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // The lookup happens here because CoordinatorLayout asks about dependencies before
        // dispatching changes, and onDependentViewChanged reads mTitleBar without a null check.
        init(parent);
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        int range = dependency.getHeight() - mTitleBar.getHeight();
        int translation = dependency.getHeight() - dependency.getBottom();
        // Example: bar height 300 and title height 100 give range 200; a bottom of 200 gives
        // translation 100 and process 50, so alpha 0.5, dark mode off, title visible.
        int process = translation * 100 / range;
        mTitleBar.setAlpha(0.01f * process);

        if (process > 50) {
            NewStatusBarUtil.darkMode((Activity) child.getContext(), true);
        } else {
            NewStatusBarUtil.darkMode((Activity) child.getContext(), false);
        }

        // At 3 percent or less the title is hidden, so a nearly expanded bar shows no title at
        // all.
        if (process > 3) {
            mTitleBar.setVisibility(View.VISIBLE);
        } else {
            mTitleBar.setVisibility(View.INVISIBLE);
        }

        return false;
    }

    private void init(CoordinatorLayout parent) {
        if (mTitleBar == null) {
            mTitleBar = parent.findViewById(R.id.tsl_top);
        }
    }
}
