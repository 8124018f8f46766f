/*
 * Draws group headers over a RecyclerView as an item decoration, with the header of the topmost
 * group pinned to the top edge. Subclasses say which adapter positions start or end a group and
 * bind data into a header view inflated from the given layout. getItemOffsets reserves room above
 * each group's first item and records a header height for every position it sees; onDrawOver then
 * measures, lays out and draws the cached header views as bitmaps using those heights. The
 * constructor registers with a lifecycle, and the header view cache is emptied on destroy.
 */
package com.pribetor.ouhe.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupHeadDecoration extends RecyclerView.ItemDecoration
        implements LifecycleObserver {

    private int mLayoutId;
    private SparseIntArray mGroupHeadHeights = new SparseIntArray();
    /**
     * Positions after a group's first share the header view of the position before them, so one
     * inflated view serves a run of rows.
     */
    private SparseArrayCompat<View> mCacheGroupHeadViews = new SparseArrayCompat<>();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);

        if (isGroupFirst(position)) {
            View groupHeadView = getGroupHeadView(parent, position);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(),
                    View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            groupHeadView.measure(widthSpec, heightSpec);

            // Only a group's first item gets a top offset, which leaves the gap where onDrawOver
            // draws that group's header.
            outRect.top = groupHeadView.getMeasuredHeight();
            mGroupHeadHeights.put(position, outRect.top);
        } else {
            outRect.top = 0;
            if (mGroupHeadHeights.indexOfKey(position - 1) >= 0) {
                // 如果不是，则延续之前的高度即可
                mGroupHeadHeights.put(position, mGroupHeadHeights.get(position - 1));
                // 每组第一个之后的，view 也延续之前的即可
                mCacheGroupHeadViews.put(position, mCacheGroupHeadViews.get(position - 1));
            } else {
                // Reached when the previous position has not been recorded yet, for example the
                // first row laid out in the middle of a group; its height is kept without
                // reserving space so the pinned header can still be drawn.
                View groupHeadView = getGroupHeadView(parent, position);
                int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(),
                        View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                groupHeadView.measure(widthSpec, heightSpec);
                mGroupHeadHeights.put(position, groupHeadView.getMeasuredHeight());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            int top, bottom;
            if (i == 0) {
                // 第一行时
                top = parent.getPaddingTop();
                if (isGroupLast(position)) {
                    // Pushes the pinned header up as the group's last row scrolls out: with top
                    // padding 0, a header height of 40 and the row's bottom at 30, offset is -10,
                    // so the header is drawn from -10 to 30.
                    int offset = view.getBottom() - mGroupHeadHeights.get(position);
                    if (offset <= top) {
                        top = offset;
                    }
                }
                bottom = top + mGroupHeadHeights.get(position);
            } else {
                // Below the first visible row, headers are drawn only above group-first rows, in
                // the gap getItemOffsets reserved.
                if (!isGroupFirst(position)) {
                    continue;
                }

                top = view.getTop() - mGroupHeadHeights.get(position);
                bottom = view.getTop();
            }

            View groupHeadView = getGroupHeadView(parent, position);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(),
                    View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            groupHeadView.measure(widthSpec, heightSpec);

            // The header is never attached to the window, so it is laid out by hand and drawn
            // through its drawing cache bitmap.
            groupHeadView.setDrawingCacheEnabled(true);

            groupHeadView.layout(left, top, right, bottom);

            c.drawBitmap(groupHeadView.getDrawingCache(), left, top, null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Only the view cache is cleared; recorded heights stay.
        mCacheGroupHeadViews.clear();
    }

    private View getGroupHeadView(ViewGroup parent, int position) {
        View groupHeadView = mCacheGroupHeadViews.get(position);
        if (groupHeadView == null) {
            groupHeadView = LayoutInflater.from(parent.getContext())
                    .inflate(mLayoutId, parent, false);
            bindGroupHeadData(groupHeadView, position);

            mCacheGroupHeadViews.put(position, groupHeadView);
        }
        return groupHeadView;
    }

    /**
     * adapter 里默认的 item 是否首位
     */
    public abstract boolean isGroupFirst(int position);

    /**
     * adapter 里默认的 item 是否未尾
     */
    public abstract boolean isGroupLast(int position);


    /**
     * Called only when a position's header is first inflated, which can be a position that is not
     * a group's first; later draws reuse the cached view without rebinding.
     */
    public abstract void bindGroupHeadData(View view, int position);


    public GroupHeadDecoration(LifecycleOwner lifecycleOwner, @LayoutRes int layoutId) {
        lifecycleOwner.getLifecycle().addObserver(this);
        mLayoutId = layoutId;
    }

}
