/*
 * CoordinatorLayout behavior that adds top padding to the view with id container as the app bar
 * collapses, from 0 when expanded up to 26 dp when collapsed to the toolbar. layoutDependsOn
 * refreshes the toolbar and app bar heights, the target padding and the container reference on
 * every call. offsetChildAsNeeded acts only when the view that changed is an AppBarLayout.
 */
package com.pribetor.ouhe.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.ScreenSizeUtil;
import com.google.android.material.appbar.AppBarLayout;

public class HomeMoveBehavior extends CoordinatorLayout.Behavior<View> {
    private int mToolbarHeight;
    private int mAppbarHeight;
    private int mTarget;
    private View mContainer;

    public HomeMoveBehavior() {}

    public HomeMoveBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        View toolbar = parent.findViewById(R.id.toolbar);
        mToolbarHeight = toolbar.getHeight();
        View appbarLayout = parent.findViewById(R.id.app_bar_layout);
        mAppbarHeight = appbarLayout.getHeight();

        mTarget = ScreenSizeUtil.dp2px(parent.getContext(), 26);

        mContainer = parent.findViewById(R.id.container);
        // Returning true makes every sibling a dependency; changes in views that are not an
        // AppBarLayout are filtered out in offsetChildAsNeeded.
        return true;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        offsetChildAsNeeded(dependency);
        return false;
    }

    /**
     * 按折叠进度调整容器的顶部内边距
     */
    private void offsetChildAsNeeded(View dependency) {
        if(dependency instanceof AppBarLayout) {
            int range = mAppbarHeight - mToolbarHeight;
            int translation = mAppbarHeight - dependency.getBottom();
            int process = translation * 100 / range;
            // Example: with a target of 78 px, process 50 gives 39 px and process 100 gives the
            // full 78 px.
            int instanceTarget = mTarget * process / 100;
            mContainer.setPadding(0, instanceTarget, 0 , 0);
        }
    }
}
