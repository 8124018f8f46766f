/*
 * Progress bar that draws its percentage as white text centred over the bar. setProgress
 * recomputes the text before handing off to ProgressBar, and onDraw measures that text with mPaint
 * and draws it in the middle. Every constructor calls initText, so mPaint exists before the first
 * draw.
 */
package com.pribetor.ouhe.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class DownProgressBar extends ProgressBar {


    String text;
    Paint mPaint;

    public DownProgressBar(Context context) {
        super(context);
        initText();
    }

    public DownProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initText();


    }

    public DownProgressBar(Context context, AttributeSet attrs) {
        super(context,attrs);
        initText();
    }

    @Override
    public synchronized void setProgress(int progress) {
        setText(progress);
        super.setProgress(progress);

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        this.mPaint.getTextBounds(this.text,0,this.text.length(),rect);
        // Subtracting the text bounds' centre rather than half their size also corrects for the
        // baseline, so the text's middle lands on the view's middle.
        int x = getWidth()/2 - rect.centerX();
        int y = getHeight()/2 - rect.centerY();
        canvas.drawText(this.text,x,y,this.mPaint);
    }

    private void initText(){
        this.mPaint = new Paint();
        this.mPaint.setColor(Color.WHITE);
        this.mPaint.setTextSize(13);
    }

    private void setText() {
        setText(getProgress());
    }
    private void setText(int progress) {
        // Multiplying before dividing keeps integer precision: progress 37 of max 200 gives
        // 3700/200 = 18%.
        int i = (progress * 100) / this.getMax();
        this.text = String.valueOf(i) + '%';
    }

}
