// Stand-in for the maker's animation helpers: an easing curve, given as cubic-Bezier control points
// or as a numbered preset. The presets follow the usual easing order (0 linear, then in / out /
// in-out for sine, quad, cubic, quart, quint and expo); the maker's own numbering is not known.
package com.ss.android.common.animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class Easing implements Interpolator {
    private static final float[][] PRESETS = {
            {0f, 0f, 1f, 1f},
            {0.47f, 0f, 0.745f, 0.715f}, {0.39f, 0.575f, 0.565f, 1f}, {0.445f, 0.05f, 0.55f, 0.95f},
            {0.55f, 0.085f, 0.68f, 0.53f}, {0.25f, 0.46f, 0.45f, 0.94f}, {0.455f, 0.03f, 0.515f, 0.955f},
            {0.55f, 0.055f, 0.675f, 0.19f}, {0.215f, 0.61f, 0.355f, 1f}, {0.645f, 0.045f, 0.355f, 1f},
            {0.895f, 0.03f, 0.685f, 0.22f}, {0.165f, 0.84f, 0.44f, 1f}, {0.77f, 0f, 0.175f, 1f},
            {0.755f, 0.05f, 0.855f, 0.06f}, {0.23f, 1f, 0.32f, 1f}, {0.86f, 0f, 0.07f, 1f},
            {0.95f, 0.05f, 0.795f, 0.035f}, {0.19f, 1f, 0.22f, 1f}, {1f, 0f, 0f, 1f},
    };

    private final PathInterpolator mPath;

    public Easing(int type) {
        float[] p = PRESETS[type >= 0 && type < PRESETS.length ? type : 0];
        mPath = new PathInterpolator(p[0], p[1], p[2], p[3]);
    }

    public Easing(float x1, float y1, float x2, float y2) {
        mPath = new PathInterpolator(x1, y1, x2, y2);
    }

    public Easing(double x1, double y1, double x2, double y2) {
        this((float) x1, (float) y1, (float) x2, (float) y2);
    }

    @Override
    public float getInterpolation(float input) {
        return mPath.getInterpolation(input);
    }
}
