// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.components.ComponentBase). The
// callers use the library's shortened member names: c(boolean) = setEnabled, b(int) = setTextColor,
// d(float) = setTextSize; the real names are kept beside them.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    /** text size in dp */
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void c(boolean enabled) {
        setEnabled(enabled);
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void b(int color) {
        setTextColor(color);
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextSize(float size) {
        if (size > 24f) {
            size = 24f;
        }
        if (size < 6f) {
            size = 6f;
        }
        // This stub stores the clamped size in dp, where the library converts it to pixels;
        // setXOffset and setYOffset likewise skip that conversion here.
        mTextSize = size;
    }

    public void d(float size) {
        setTextSize(size);
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }
}
