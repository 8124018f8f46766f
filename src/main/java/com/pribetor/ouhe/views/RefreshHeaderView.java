/*
 * A text header for SwipeToLoadLayout that changes its text through a pull-to-refresh cycle. It is
 * empty on prepare and reset, shows a pull or release prompt while dragging, and shows a
 * refreshing message during onRefresh.
 */
package com.pribetor.ouhe.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

public class RefreshHeaderView extends AppCompatTextView implements SwipeRefreshTrigger, SwipeTrigger {
    public RefreshHeaderView(Context context) {
        super(context);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRefresh() {
        this.setText("更新中");
    }

    @Override
    public void onPrepare() {
        this.setText("");
    }

    /**
     * Only while the drag is not complete, the scrolled distance is compared with the header's own
     * height: at or beyond it the release prompt is shown, below it the pull prompt.
     */
    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            if (yScrolled >= getHeight()) {
                this.setText("释放就更新");
            } else {
                this.setText("下拉来更新");
            }
        }
    }


    @Override
    public void onComplete() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onReset() {
        this.setText("");
    }
}
