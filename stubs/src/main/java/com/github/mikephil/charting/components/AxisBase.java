// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.components.AxisBase): an axis with
// its range (public fields t = maximum, u = minimum, as the callers name them), label formatter,
// granularity, grid/axis-line switches and limit lines. Shortened names the callers use:
// a(boolean) = setDrawGridLines, b(boolean) = setDrawAxisLine, d(boolean) =
// setDrawLimitLinesBehindData, a(float) = setGranularity, a(ValueFormatter) = setValueFormatter,
// a(LimitLine) = addLimitLine.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    /** the axis maximum */
    public float t = 0f;
    /** the axis minimum */
    public float u = 0f;
    public float mAxisRange = 0f;

    protected ValueFormatter mAxisValueFormatter;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mDrawLimitLineBehindData = false;
    protected int mGridColor = Color.GRAY;
    protected int mAxisLineColor = Color.GRAY;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled = false;
    protected int mLabelCount = 6;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    protected final List<LimitLine> mLimitLines = new ArrayList<>();

    public AxisBase() {
        // The library sets both offsets from 5 dp converted to pixels; this stub keeps the raw 5
        // with no conversion.
        mXOffset = 5f;
        mYOffset = 5f;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void a(boolean enabled) {
        setDrawGridLines(enabled);
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void b(boolean enabled) {
        setDrawAxisLine(enabled);
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLineBehindData = enabled;
    }

    public void d(boolean enabled) {
        setDrawLimitLinesBehindData(enabled);
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return mDrawLimitLineBehindData;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void a(float granularity) {
        setGranularity(granularity);
    }

    public float getGranularity() {
        return mGranularity;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setValueFormatter(ValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public void a(ValueFormatter f) {
        setValueFormatter(f);
    }

    public ValueFormatter getValueFormatter() {
        // With no formatter set, this stub creates a bare ValueFormatter, whereas the library
        // creates a DefaultAxisValueFormatter that uses the axis's decimal count.
        if (mAxisValueFormatter == null) {
            mAxisValueFormatter = new ValueFormatter() {
            };
        }
        return mAxisValueFormatter;
    }

    public void addLimitLine(LimitLine l) {
        mLimitLines.add(l);
    }

    public void a(LimitLine l) {
        addLimitLine(l);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        u = min;
        mAxisRange = Math.abs(t - u);
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        t = max;
        mAxisRange = Math.abs(t - u);
    }

    public float getAxisMinimum() {
        return u;
    }

    public float getAxisMaximum() {
        return t;
    }

    /** Sets the range from the data's minimum and maximum (custom ends stay). */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? u : dataMin;
        float max = mCustomAxisMax ? t : dataMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        u = min;
        t = max;
        mAxisRange = Math.abs(max - min);
    }
}
