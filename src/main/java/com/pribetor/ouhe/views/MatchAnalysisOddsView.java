/*
 * Draws a ring-style pie chart. A full disc is drawn in one color, then a wedge of angle degrees
 * starting at the top in a second color, then a smaller centered disc in a third color, so the
 * wedge shows as a band of the ring. setData takes the angle, three color resource ids and two
 * radii in dp, converts the radii to pixels and requests a new measure and draw. A single Paint is
 * reused, and getPaint changes its color before each arc.
 */
package com.pribetor.ouhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.ScreenSizeUtil;

public class MatchAnalysisOddsView extends View {

    private Paint paint;
    private float angle = 0;
    /**
     * The color fields hold resource ids, not color values; onDraw resolves them through
     * getResources.
     */
    private int bigColor = R.color.colorBlack;
    private int smallColor = R.color.colorFunctionNavigation;
    private int color = R.color.colorMatchEventPlayerTextColor;
    /**
     * The default radii are used as pixels as they are; only values passed through setData are
     * converted from dp.
     */
    private int bigRadius = 40;
    private int smallRadius = 30;


    public MatchAnalysisOddsView(Context context) {
        this(context, null);
    }

    public MatchAnalysisOddsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchAnalysisOddsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5);
    }

    public void setData(float angle, int bigColor, int smallColor, int color, int bigRadius, int smallRadius) {
        this.angle = angle;
        this.bigColor = bigColor;
        this.smallColor = smallColor;
        this.color = color;
        this.bigRadius = ScreenSizeUtil.dp2px(getContext(), bigRadius);
        this.smallRadius = ScreenSizeUtil.dp2px(getContext(), smallRadius);
        // requestLayout is needed because the big radius sets the wrap_content size in onMeasure;
        // invalidate redraws with the new angle and colors.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthsize = MeasureSpec.getSize(widthMeasureSpec);
        int heightsize = MeasureSpec.getSize(heightMeasureSpec);

        int widthSpecSize = bigRadius * 2;
        int heightSpecSize = bigRadius * 2;

        // A wrap_content side becomes the big circle's diameter, and a fixed or match_parent side
        // keeps the size from super.onMeasure; example: bigRadius 120 px with both sides
        // wrap_content measures 240 by 240.
        if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT &&
                getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(widthSpecSize, heightSpecSize);
        } else if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(widthSpecSize, heightsize);
        } else if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(widthsize, heightSpecSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset that centers the inner disc inside the outer one: radii 120 and 90 give 30 px.
        int defaultPadding = (bigRadius * 2 - smallRadius * 2) / 2;
        // Horizontal offset that centers the circles in a wider view, while they stay against the
        // top edge; width 300 with radius 120 gives 30.
        int padding3 = (getWidth() - bigRadius * 2) / 2;
        RectF arcRect = new RectF(padding3, 0, padding3 + bigRadius * 2, 2 * bigRadius );
        RectF arcRectIn = new RectF(padding3 + defaultPadding, defaultPadding, padding3 + defaultPadding + smallRadius * 2, defaultPadding + smallRadius * 2);
        // Order matters: first the full background disc, then the wedge, then the inner disc on
        // top, which covers the wedge's center.
        canvas.drawArc(arcRect, -90, 360, true,  getPaint(getResources().getColor(bigColor)));
        // A start of -90 puts the wedge's edge at twelve o'clock, and a positive angle sweeps
        // clockwise.
        canvas.drawArc(arcRect, -90, angle, true, getPaint(getResources().getColor(color)));
        canvas.drawArc(arcRectIn, -90, 369, true,  getPaint(getResources().getColor(smallColor)));
    }

    private Paint getPaint(int color) {
        paint.setColor(color);
        return paint;
    }
}
