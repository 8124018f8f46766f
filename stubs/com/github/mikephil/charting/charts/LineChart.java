// Stand-in for MPAndroidChart (not served by the registry): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSeries(Canvas c) {
        List<LineDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            LineDataSet set = sets.get(s);
            List<Entry> v = set.getValues();
            if (v.isEmpty()) continue;
            Path path = new Path();
            for (int i = 0; i < v.size(); i++) {
                float x = px(v.get(i).getX()), y = py(v.get(i).getY());
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float x0 = px(v.get(i - 1).getX()), y0 = py(v.get(i - 1).getY());
                    path.cubicTo((x0 + x) / 2, y0, (x0 + x) / 2, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // The fill drops to the bottom of the plot area in this stub, while
                // MPAndroidChart's default fill formatter fills to the axis minimum, or to zero
                // when the data crosses it.
                fill.lineTo(px(v.get(v.size() - 1).getX()), mArea.bottom);
                fill.lineTo(px(v.get(0).getX()), mArea.bottom);
                fill.close();
                Drawable d = set.getFillDrawable();
                c.save();
                c.clipPath(fill);
                if (d != null) {
                    d.setBounds((int) mArea.left, (int) mArea.top, (int) mArea.right, (int) mArea.bottom);
                    d.draw(c);
                } else {
                    c.drawColor(set.getColor() & 0x55FFFFFF);
                }
                c.restore();
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            c.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            if (set.isDrawCirclesEnabled()) {
                float r = dp(set.getCircleRadius());
                for (Entry e : v) {
                    mPaint.setColor(set.getCircleColor());
                    c.drawCircle(px(e.getX()), py(e.getY()), r, mPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mPaint.setColor(Color.WHITE);
                        c.drawCircle(px(e.getX()), py(e.getY()), r / 2, mPaint);
                    }
                }
            }
            drawValues(c, set, s);
        }
    }
}
