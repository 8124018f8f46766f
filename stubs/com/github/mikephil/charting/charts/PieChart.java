// Stand-in for MPAndroidChart (not served by the registry): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private CharSequence mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private boolean mDrawHole = true, mDrawEntryLabels = true, mRotationEnabled = true;
    private float mHoleRadius = 50f, mTransparentCircleRadius = 55f, mRotationAngle = 270f, mMaxAngle = 360f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text != null ? text : "";
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /**
     * Only a stored flag in this stub, which handles no touch; in MPAndroidChart an enabled chart
     * rotates when the user drags it.
     */
    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public float getHoleRadius() {
        return mHoleRadius;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public float getMaxAngle() {
        return mMaxAngle;
    }

    public void setMaxAngle(float angle) {
        mMaxAngle = angle;
    }

    @Override
    protected void drawData(Canvas c, RectF area) {
        PieDataSet set = mData.getDataSet();
        List<PieEntry> values = set.getValues();
        float total = 0;
        for (PieEntry e : values) total += Math.abs(e.getValue());
        // This stub reads only the y-value position; the x-value (label) position is ignored, and
        // entry labels are simply drawn 15 dp below the values.
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(area.width(), area.height()) / 2f * (outside ? 0.75f : 1f), cx = area.centerX(), cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float angle = mRotationAngle;
        for (int i = 0; i < values.size() && total > 0; i++) {
            float sweep = Math.abs(values.get(i).getValue()) / total * mMaxAngle;
            mPaint.setColor(set.getColor(i));
            c.drawArc(oval, angle, sweep, true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(Color.WHITE);
            mPaint.setAlpha(100);
            c.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setAlpha(255);
            c.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        }
        angle = mRotationAngle;
        for (int i = 0; i < values.size() && total > 0; i++) {
            PieEntry e = values.get(i);
            float sweep = Math.abs(e.getValue()) / total * mMaxAngle, mid = (float) Math.toRadians(angle + sweep / 2);
            // With OUTSIDE_SLICE the text is only placed at 1.2 times the radius, and no value
            // lines are drawn, unlike MPAndroidChart, which joins outside values to their slices
            // with lines.
            float r = outside ? radius * 1.2f : radius * (mDrawHole ? (1 + mHoleRadius / 100f) / 2 : 0.6f);
            float x = cx + r * (float) Math.cos(mid), y = cy + r * (float) Math.sin(mid);
            if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0) {
                mPaint.setColor(set.getValueTextColor(i));
                mPaint.setTextSize(dp(set.getValueTextSize()));
                c.drawText(set.getValueFormatter().getFormattedValue(e.getValue(), e, 0, mViewPortHandler), x, y, mPaint);
            }
            if (mDrawEntryLabels && e.getLabel() != null && !e.getLabel().isEmpty()) {
                mPaint.setColor(Color.WHITE);
                mPaint.setTextSize(dp(13));
                c.drawText(e.getLabel(), x, y + dp(15), mPaint);
            }
            angle += sweep;
        }
        if (mCenterText.length() > 0) {
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(mCenterTextColor);
            paint.setTextSize(dp(12));
            int width = Math.max(1, (int) (radius * 2 * (mDrawHole && mHoleRadius > 0 ? mHoleRadius / 100f : 1f)));
            StaticLayout layout = new StaticLayout(mCenterText, paint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            c.save();
            c.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(c);
            c.restore();
        }
    }
}
