/*
 * Draws a vertical A to Z plus "#" index bar and reports touches on it. onDraw splits the height
 * into equal rows, one per letter. onTouchEvent maps the touch y to a row, reports a letter to the
 * Listener only when it differs from the last one reported, and reports a cancel on lift or
 * cancel.
 */
package com.pribetor.ouhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.ScreenSizeUtil;

public class SideBar extends View {
    /**
     * Public, static and mutable, so it is shared by every SideBar; drawing and touch mapping both
     * use its length.
     */
    public static String[] letters = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
    };
    private Paint mPaint;
    private Listener mListener;
    /**
     * Last reported letter; cleared on lift or cancel so the next touch reports its letter again.
     */
    private String current;

    public interface Listener {
        void onSelected(String letter);
        void onCancel();
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: a 540 px tall bar gives 20 px per letter, and any leftover pixels stay
        // empty at the bottom.
        int letterHeight = getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
             float len = mPaint.measureText(letters[i]);
             float dis = len/2;
             // Centres each letter horizontally by subtracting half its measured width.
             int x = (int) (getWidth() / 2 - dis);

            // The baseline sits at the bottom of the row, raised by half the letter's width.
            canvas.drawText(letters[i], x, (int) (letterHeight * i + letterHeight - dis), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float actionY = event.getY();
        // Scales y to a row index; for y = 300 on a 540 px bar, 300 / 540 * 27 = 15, which picks
        // "P"; touches above or below the bar are clamped to the first or last letter.
        int i = (int) (actionY / getHeight() * letters.length);

        if (i < 0) {
            i = 0;
        } else if (i >= letters.length) {
            i = letters.length - 1;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                if (mListener != null) {
                    mListener.onCancel();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                String letter = letters[i];
                if (!letter.equals(current)) {
                    current = letter;
                    if (mListener != null) {
                        mListener.onSelected(letter);
                    }
                }
                return true;
        }
        // Any other action is also consumed.
        return true;
    }

    public void setListener(Listener mListener) {
        this.mListener = mListener;
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(ScreenSizeUtil.sp2px(getContext(), 12));
        mPaint.setColor(getResources().getColor(R.color.colorAccent));
    }
}
