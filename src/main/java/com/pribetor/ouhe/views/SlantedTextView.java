package com.pribetor.ouhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Corner label: a red band across the top-left corner with the text written along it.
 */
public class SlantedTextView extends AppCompatTextView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#F84A4A"));
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The band runs from half the left edge and half the top edge out to the full corner.
        mPath.reset();
        mPath.moveTo(0, h / 2);
        mPath.lineTo(w / 2, 0);
        mPath.lineTo(w, 0);
        mPath.lineTo(0, h);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        // The text is centred on the middle of the band and turned to follow it.
        float cx = w * 3 / 8;
        float cy = h * 3 / 8;
        canvas.save();
        canvas.rotate(-45, cx, cy);
        canvas.translate(cx - w / 2, cy - h / 2);
        super.onDraw(canvas);
        canvas.restore();
    }
}
