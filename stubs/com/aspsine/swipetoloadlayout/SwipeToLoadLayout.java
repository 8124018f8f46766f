// Stand-in for SwipeToLoadLayout (not served by the registry): only the members the app calls.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private View mHeader, mTarget, mFooter;
    private boolean mRefreshing, mLoadingMore;
    private float mDownY;

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sorts children by interface; the library finds header, target and footer by their view ids.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof SwipeRefreshTrigger) mHeader = child;
        else if (child instanceof SwipeLoadMoreTrigger) mFooter = child;
        else mTarget = child;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing == mRefreshing || refreshing && mLoadingMore) return;
        mRefreshing = refreshing;
        SwipeTrigger trigger = mHeader instanceof SwipeTrigger ? (SwipeTrigger) mHeader : null;
        if (refreshing) {
            if (trigger != null) trigger.onPrepare();
            if (mHeader != null) ((SwipeRefreshTrigger) mHeader).onRefresh();
            if (mRefreshListener != null) mRefreshListener.onRefresh();
        } else if (trigger != null) {
            trigger.onComplete();
            trigger.onReset();
        }
        requestLayout();
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == mLoadingMore || loadingMore && mRefreshing) return;
        mLoadingMore = loadingMore;
        SwipeTrigger trigger = mFooter instanceof SwipeTrigger ? (SwipeTrigger) mFooter : null;
        if (loadingMore) {
            if (trigger != null) trigger.onPrepare();
            if (mFooter != null) ((SwipeLoadMoreTrigger) mFooter).onLoadMore();
            if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore();
        } else if (trigger != null) {
            trigger.onComplete();
            trigger.onReset();
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left, height = bottom - top;
        int headerHeight = mHeader != null ? mHeader.getMeasuredHeight() : 0, footerHeight = mFooter != null ? mFooter.getMeasuredHeight() : 0;
        int offset = mRefreshing ? headerHeight : mLoadingMore ? -footerHeight : 0;
        if (mHeader != null) mHeader.layout(0, offset - headerHeight, width, offset);
        if (mTarget != null) mTarget.layout(0, offset, width, offset + height);
        if (mFooter != null) mFooter.layout(0, offset + height, width, offset + height + footerHeight);
    }

    /**
     * A drag past touch slop at an edge starts refreshing or loading at once, without onMove,
     * onRelease or animation; the library moves the header or footer with the drag and triggers on
     * release past a set distance.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mTarget != null && !mRefreshing && !mLoadingMore) {
            float dy = ev.getY() - mDownY, slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dy > slop && !mTarget.canScrollVertically(-1)) {
                setRefreshing(true);
                return true;
            }
            if (dy < -slop && !mTarget.canScrollVertically(1)) {
                setLoadingMore(true);
                return true;
            }
        }
        return false;
    }
}
