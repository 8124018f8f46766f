// Stand-in for MPAndroidChart (not served by the registry): only the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter mValueFormatter;
    private boolean mDrawAxisLine = true, mDrawGridLines = true, mDrawLabels = true, mCustomAxisMin;
    private int mAxisLineColor = Color.GRAY, mGridColor = Color.GRAY;
    private float mAxisMinimum;

    public IAxisValueFormatter getValueFormatter() {
        // The fallback is a fixed pattern with at most one decimal here, whereas MPAndroidChart's
        // default axis formatter takes its decimal count from the computed label spacing.
        return mValueFormatter != null ? mValueFormatter : (value, axis) -> new DecimalFormat("###,###,##0.#").format(value);
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }
}
