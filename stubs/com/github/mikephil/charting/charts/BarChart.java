// Stand-in for MPAndroidChart (not served by the registry): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void adjustRange() {
        // Pads x by a fixed half unit; the library pads by half the bar width, and only with
        // fit-bars on.
        mXMin -= 0.5f;
        mXMax += 0.5f;
        mYMin = Math.min(mYMin, 0);
    }

    @Override
    protected void drawSeries(Canvas c) {
        List<BarDataSet> sets = mData.getDataSets();
        float half = mData.getBarWidth() / 2;
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            List<BarEntry> v = set.getValues();
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < v.size(); i++) {
                BarEntry e = v.get(i);
                mPaint.setColor(set.getColor(i));
                c.drawRect(px(e.getX() - half), py(Math.max(e.getY(), 0)), px(e.getX() + half),
                        py(Math.max(Math.min(e.getY(), 0), mYMin)), mPaint);
            }
            drawValues(c, set, s);
        }
    }
}
