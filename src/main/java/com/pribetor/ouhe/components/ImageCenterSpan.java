/*
 * Sizes a line's font metrics around an image span's drawable and draws the drawable centred
 * vertically in the line's top-to-bottom box; getSize and draw both read the drawable's current
 * bounds.
 */
package com.pribetor.ouhe.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class ImageCenterSpan extends ImageSpan {

    public ImageCenterSpan(Drawable imageDrawable) {
        super(imageDrawable);
    }

    public ImageCenterSpan(Context context, int imageResId) {
        super(context, imageResId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int
            end, Paint.FontMetricsInt metricsInt) {
        Drawable d = getDrawable();
        Rect r = d.getBounds();
        if (metricsInt != null) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            int fontHeight = fm.bottom - fm.top;
            int drHeight = r.bottom - r.top;
            // centre the image around a point a quarter of the font height above the baseline
            metricsInt.ascent = -(drHeight / 2 + fontHeight / 4);
            metricsInt.top = metricsInt.ascent;
            // With a 40-pixel drawable and 20-pixel font, ascent becomes -25 and bottom 15, so the
            // line spans exactly the drawable's 40 pixels.
            metricsInt.bottom = drHeight / 2 - fontHeight / 4;
            metricsInt.descent = metricsInt.bottom;
        }
        // The width is the bounds' right edge, which equals the drawable's width only when its
        // bounds start at x=0.
        return r.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int
            top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        // save/restore keeps the translation from leaking into later drawing on the same canvas.
        canvas.save();
        // Uses bounds.bottom as the image height: top 0, bottom 50 and a 40-pixel image give
        // transY (50-0-40)/2+0 = 5.
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
