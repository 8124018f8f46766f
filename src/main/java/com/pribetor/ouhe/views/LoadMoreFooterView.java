/*
 * Text-only footer for SwipeToLoadLayout that shows its state as text. It is cleared in onPrepare
 * and onReset. While it is dragged, it shows one of two texts depending on whether it has been
 * pulled past its own height. onLoadMore sets a separate text, and onRelease and onComplete leave
 * the text unchanged.
 */
package com.pribetor.ouhe.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

public class LoadMoreFooterView extends AppCompatTextView implements SwipeTrigger, SwipeLoadMoreTrigger {

    public LoadMoreFooterView(Context context) {
        super(context);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLoadMore() {
        setText("加载更多");
    }

    @Override
    public void onPrepare() {
        setText("");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // After completion the text is left as is while the footer moves back.
        if (!isComplete) {
            // The check treats an upward pull as negative y; example: height 120 and y of -130
            // pick the first text, while y of -60 picks the second.
            if (y <= -getHeight()) {
                setText("释放就加载更多");
            } else {
                setText("上拉来更新");
            }
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onReset() {
        setText("");
    }
}
