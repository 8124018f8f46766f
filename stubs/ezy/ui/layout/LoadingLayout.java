// Stand-in for LoadingLayout (not served by the registry): only the members the app calls.
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    private TextView mEmpty;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        show(false);
    }

    /**
     * Adds a plain centred text view once, in place of the library's configurable empty layout.
     */
    public void showEmpty() {
        if (mEmpty == null) {
            mEmpty = new TextView(getContext());
            mEmpty.setText("暂无数据");
            mEmpty.setGravity(Gravity.CENTER);
            addView(mEmpty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(true);
    }

    private void show(boolean empty) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == mEmpty) == empty ? VISIBLE : GONE);
        }
    }
}
