/*
 * Builds a horizontal label: a 2dp by 8dp coloured bar with a 10dp right margin, followed by a
 * 15sp dark text view. The initial text comes from the first attribute of the MatchLabelView
 * styleable, and setLabeText replaces it later.
 */
package com.pribetor.ouhe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.DensityUtil;

public class MatchLabelView extends LinearLayout {

    public MatchLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MatchLabelView);

        View view = new View(context);

        LayoutParams viewLayoutParams = new LayoutParams(DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 8));

        viewLayoutParams.setMargins(DensityUtil.dip2px(context, 0), 0, DensityUtil.dip2px(context, 10), 0);
        viewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(viewLayoutParams);
        view.setBackgroundColor(context.getResources().getColor(R.color.colorMatchAnalysisBg));


        TextView textView = new TextView(context);
        // Reads index 0 of the styleable array; the array is recycled on the next line, so any
        // further attribute reads must come before that.
        textView.setText(typedArray.getString(0));
        typedArray.recycle();
        textView.setTextColor(getResources().getColor(R.color.colorTextDark));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER_VERTICAL);

        addView(view);
        addView(textView);
    }

    /**
     * Relies on the text view being child 1, added after the bar; adding another child ahead of it
     * would break the cast.
     */
    public void setLabeText(String text) {
        TextView textView = (TextView) getChildAt(1);
        textView.setText(text);
    }
}
