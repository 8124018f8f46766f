/*
 * A Toolbar that shows its title in a centred TextView inflated from title_bar_layout, coloured
 * from the title_color attribute or colorTextDark. Both setTitle overloads end in the CharSequence
 * one, which calls initView first so the text view exists before its text is set.
 */
package com.pribetor.ouhe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.pribetor.ouhe.R;

public class TitleBar extends Toolbar {
    private TextView mTitleView;
    /**
     * Holds a colour value from getColor; -1 means no colour is applied when the view is created.
     */
    private int mColorId = -1;

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TitleBar, 0, 0);
        try {
            mColorId = typedArray.getColor(R.styleable.TitleBar_title_color,
                    getResources().getColor(R.color.colorTextDark));
        } finally {
            typedArray.recycle();
        }
        initView();
    }

    /**
     * The first call inflates and adds the text view centred in the toolbar; later calls only
     * reapply the colour.
     */
    private void initView() {
        if (mTitleView == null) {
            mTitleView = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.title_bar_layout, this, false);
            if (mColorId != -1) {
                mTitleView.setTextColor(mColorId);
            }
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            addView(mTitleView, layoutParams);
        } else {
            mTitleView.setTextColor(mColorId);
        }
    }

    @Override
    public void setTitle(int resId) {
        // Resolves the string resource and forwards it, so both overloads write to the centred
        // view.
        setTitle(getContext().getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        initView();
        mTitleView.setText(title);
    }

    public TextView getTitleView() {
        return mTitleView;
    }
}
