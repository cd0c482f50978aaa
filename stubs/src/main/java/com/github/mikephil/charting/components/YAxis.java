// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.components.YAxis): a vertical axis
// whose range leaves space above and below the data (per cent of the range); e(float) =
// setSpaceTop as the callers name it.
package com.github.mikephil.charting.components;

/**
 * Unlike MPAndroidChart's YAxis, this one keeps only the axis side and the top and bottom space;
 * it has no inverted-axis, zero-line or label-position settings.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    protected float mSpacePercentTop = 10f;
    protected float mSpacePercentBottom = 10f;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public void e(float percent) {
        setSpaceTop(percent);
    }

    public float getSpaceTop() {
        return mSpacePercentTop;
    }

    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    public float getSpaceBottom() {
        return mSpacePercentBottom;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? u : dataMin;
        float max = mCustomAxisMax ? t : dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
            range = Math.abs(max - min);
        }
        u = mCustomAxisMin ? u : min - range / 100f * mSpacePercentBottom;
        t = mCustomAxisMax ? t : max + range / 100f * mSpacePercentTop;
        mAxisRange = Math.abs(t - u);
    }
}
