/*
 * A ColorDrawable that fills its bounds with its colour and draws a text label inside them, with
 * the bounds sized once from the measured text plus padding when it is constructed.
 */
package com.pribetor.ouhe.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;

public class LabelDrawable extends ColorDrawable {

    private String text;
    private TextPaint textPaint;

    public LabelDrawable(String text, TextPaint textPaint) {
        super();
        this.text = text;
        this.textPaint = textPaint;
        // Must run after both fields are set, because it measures text with textPaint.
        calculateBounds();
    }

    private void calculateBounds() {
        textPaint.getTextBounds(text.toString(), 0, text.length(), getBounds());
        // Text bounds 0..100 wide become -8..108 with 4 pixels added above and below; the offset
        // below moves them to 0..116, so the padded box starts at the text's original left edge.
        getBounds().inset(-8, -4);
        getBounds().offset(8, 0);
    }

    private Float getBaselineOffset(Paint.FontMetrics fontMetrics) {
        // 基线偏移 = (descent - ascent) / 2 - descent，使文字垂直居中
        return (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
    }

    @Override
    public void draw(Canvas canvas) {
        // The colour fill is drawn first so the text lands on top of it.
        super.draw(canvas);

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
        // The label is drawn at centerX, so the paint's text alignment decides whether it is
        // centred horizontally.
        canvas.drawText(text, 0, text.length(),
                getBounds().centerX(), getBounds().centerY() + getBaselineOffset(textPaint.getFontMetrics()),
                textPaint);

    }
}
