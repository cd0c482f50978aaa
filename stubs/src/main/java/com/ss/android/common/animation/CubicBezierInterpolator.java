// Stand-in for the maker's animation helpers: a cubic-Bezier interpolator through (x1, y1), (x2, y2).
package com.ss.android.common.animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class CubicBezierInterpolator implements Interpolator {
    private final PathInterpolator mPath;

    public CubicBezierInterpolator(double x1, double y1, double x2, double y2) {
        mPath = new PathInterpolator((float) x1, (float) y1, (float) x2, (float) y2);
    }

    @Override
    public float getInterpolation(float input) {
        return mPath.getInterpolation(input);
    }
}
