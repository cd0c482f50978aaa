// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.data.LineDataSet): the entries of
// one line with its look. Shortened names the callers use: c(int) = setColor, b(float) =
// setLineWidth, a(boolean) = setDrawValues, b(boolean) = setDrawIcons, c(boolean) =
// setDrawCircles, d(boolean) = setDrawFilled, e(boolean) = setDrawVerticalHighlightIndicator,
// f(boolean) = setDrawHorizontalHighlightIndicator, a(Drawable) = setFillDrawable.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private final List<Entry> mEntries;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private float mLineWidth = 2.5f;
    private boolean mDrawValues = true;
    private boolean mDrawIcons = true;
    private boolean mDrawCircles = true;
    private boolean mDrawFilled = false;
    private boolean mDrawVerticalHighlightIndicator = true;
    private boolean mDrawHorizontalHighlightIndicator = true;
    private boolean mHighlightEnabled = true;
    private Drawable mFillDrawable;
    private int mCircleColor = Color.rgb(140, 234, 255);
    private float mCircleRadius = 8f;
    private int mHighLightColor = Color.rgb(255, 187, 115);

    private float mYMax = -Float.MAX_VALUE;
    private float mYMin = Float.MAX_VALUE;
    private float mXMax = -Float.MAX_VALUE;
    private float mXMin = Float.MAX_VALUE;

    public LineDataSet(List<Entry> yVals, String label) {
        mEntries = yVals == null ? new ArrayList<Entry>() : yVals;
        mLabel = label;
        calcMinMax();
    }

    public void calcMinMax() {
        // These reset even when the list is empty, so an emptied set loses its old bounds; the
        // library's calcMinMax returns early on an empty list and keeps them.
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (Entry e : mEntries) {
            if (e == null) {
                continue;
            }
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
    }

    public List<Entry> getValues() {
        return mEntries;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public Entry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    /** The entry whose x is closest to xValue, or null when the set is empty. */
    public Entry getEntryForXValue(float xValue) {
        // The library finds the entry by binary search and expects entries sorted by x; this stub
        // scans every entry, so order does not matter and on equal distance the earlier entry
        // wins.
        Entry closest = null;
        for (Entry e : mEntries) {
            if (e != null && (closest == null || Math.abs(e.getX() - xValue) < Math.abs(closest.getX() - xValue))) {
                closest = e;
            }
        }
        return closest;
    }

    public String getLabel() {
        return mLabel;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void c(int color) {
        setColor(color);
    }

    public int getColor() {
        return mColor;
    }

    public void setLineWidth(float width) {
        // The clamped width is stored as given, in dp; the library converts it to pixels, so
        // getLineWidth here does not match the library's value.
        mLineWidth = Math.max(0.2f, Math.min(10f, width));
    }

    public void b(float width) {
        setLineWidth(width);
    }

    /** line width in dp */
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void a(boolean enabled) {
        setDrawValues(enabled);
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    public void b(boolean enabled) {
        setDrawIcons(enabled);
    }

    public boolean isDrawIconsEnabled() {
        return mDrawIcons;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void c(boolean enabled) {
        setDrawCircles(enabled);
    }

    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public void d(boolean filled) {
        setDrawFilled(filled);
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        mDrawVerticalHighlightIndicator = enabled;
    }

    public void e(boolean enabled) {
        setDrawVerticalHighlightIndicator(enabled);
    }

    public boolean isVerticalHighlightIndicatorEnabled() {
        return mDrawVerticalHighlightIndicator;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlightIndicator = enabled;
    }

    public void f(boolean enabled) {
        setDrawHorizontalHighlightIndicator(enabled);
    }

    public boolean isHorizontalHighlightIndicatorEnabled() {
        return mDrawHorizontalHighlightIndicator;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public void a(Drawable drawable) {
        setFillDrawable(drawable);
    }

    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    public void setCircleRadius(float radius) {
        // Any radius is stored as given; the library ignores a radius below 1 and stores the rest
        // converted to pixels.
        mCircleRadius = radius;
    }

    /** circle radius in dp */
    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public int getHighLightColor() {
        return mHighLightColor;
    }
}
