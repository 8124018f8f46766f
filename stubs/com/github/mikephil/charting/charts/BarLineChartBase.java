// Stand-in for MPAndroidChart (not served by the registry): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(), mAxisRight = new YAxis();
    /**
     * Drag, scale and pinch flags are only stored and no touch handling reads them, unlike the
     * library, where they govern dragging and zooming the chart.
     */
    private boolean mDragEnabled = true, mScaleXEnabled = true, mScaleYEnabled = true, mPinchZoom, mDrawGridBackground, mDrawBorders;
    protected float mXMin, mXMax, mYMin, mYMax;
    protected RectF mArea;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleXEnabled && mScaleYEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    @Override
    protected void drawData(Canvas c, RectF area) {
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
        if (mXMin > mXMax) return;
        adjustRange();
        // Only the left axis's custom minimum is used, and for both axes; a custom maximum or a
        // right-axis minimum is ignored, whereas the library ranges each axis from its own
        // settings.
        if (mAxisLeft.isAxisMinCustom()) mYMin = mAxisLeft.getAxisMinimum();
        mYMax = mYMax > mYMin ? mYMax + (mYMax - mYMin) * 0.1f : mYMin + 1;
        if (mXMax <= mXMin) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        float labelHeight = dp(mXAxis.getTextSize()) * 1.5f;
        mArea = new RectF(area);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() && pos != XAxis.XAxisPosition.BOTTOM_INSIDE && pos != XAxis.XAxisPosition.TOP_INSIDE) {
            if (pos != XAxis.XAxisPosition.BOTTOM) mArea.top += labelHeight;
            if (pos != XAxis.XAxisPosition.TOP) mArea.bottom -= labelHeight;
        }
        mArea.left += axisWidth(mAxisLeft);
        mArea.right -= axisWidth(mAxisRight);
        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            c.drawRect(mArea, mPaint);
        }
        drawYAxis(c, mAxisLeft, true);
        drawYAxis(c, mAxisRight, false);
        drawXAxis(c);
        drawSeries(c);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            c.drawRect(mArea, mPaint);
        }
    }

    protected void adjustRange() {
    }

    protected abstract void drawSeries(Canvas c);

    protected float px(float x) {
        return mArea.left + (x - mXMin) / (mXMax - mXMin) * mArea.width();
    }

    protected float py(float y) {
        return mArea.bottom - (y - mYMin) / (mYMax - mYMin) * mArea.height();
    }

    protected void drawValues(Canvas c, DataSet<? extends Entry> set, int index) {
        List<? extends Entry> values = set.getValues();
        if (!set.isDrawValuesEnabled() || set.getValueTextSize() <= 0 || values.size() > mMaxVisibleCount) return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(dp(set.getValueTextSize()));
        for (int i = 0; i < values.size(); i++) {
            Entry e = values.get(i);
            mPaint.setColor(set.getValueTextColor(i));
            c.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, index, mViewPortHandler), px(e.getX()), py(e.getY()) - dp(5), mPaint);
        }
    }

    private String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getFormattedValue(value, axis);
    }

    private float axisWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0;
        mPaint.setTextSize(dp(axis.getTextSize()));
        return Math.max(mPaint.measureText(label(axis, mYMin)), mPaint.measureText(label(axis, mYMax))) + dp(4);
    }

    private void drawYAxis(Canvas c, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        float x = left ? mArea.left : mArea.right;
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        // Always five evenly spaced y labels from minimum to maximum, not rounded; the library
        // picks rounded steps from its label count, six by default.
        for (int i = 0; i <= 4; i++) {
            float v = mYMin + (mYMax - mYMin) * i / 4, y = py(v);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                c.drawLine(mArea.left, y, mArea.right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                mPaint.setColor(axis.getTextColor());
                c.drawText(label(axis, v), left ? x - dp(2) : x + dp(2), y, mPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            c.drawLine(x, mArea.top, x, mArea.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas c) {
        if (!mXAxis.isEnabled() || mData.getDataSets().isEmpty()) return;
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean top = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE;
        float lineY = top ? mArea.top : mArea.bottom, size = dp(mXAxis.getTextSize());
        float textY = pos == XAxis.XAxisPosition.TOP ? lineY - size / 2 : pos == XAxis.XAxisPosition.TOP_INSIDE ? lineY + size
                : pos == XAxis.XAxisPosition.BOTTOM_INSIDE ? lineY - size / 2 : lineY + size * 1.2f;
        mPaint.setTextSize(size);
        mPaint.setTextAlign(Paint.Align.CENTER);
        List<? extends Entry> entries = mData.getDataSets().get(0).getValues();
        // Labels every step-th entry of the first data set so that at most eight show, e.g. 20
        // entries give step 3; the library places x labels at computed intervals across the axis
        // range, not at entry positions.
        int step = Math.max(1, (entries.size() + 7) / 8);
        for (int i = 0; i < entries.size(); i += step) {
            float v = entries.get(i).getX(), x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                c.drawLine(x, mArea.top, x, mArea.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mPaint.setColor(mXAxis.getTextColor());
                c.drawText(label(mXAxis, v), x, textY, mPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            c.drawLine(mArea.left, lineY, mArea.right, lineY, mPaint);
        }
    }
}
