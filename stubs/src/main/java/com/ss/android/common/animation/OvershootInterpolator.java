// Stand-in for the maker's animation helpers: the platform overshoot curve with a given tension.
package com.ss.android.common.animation;

public class OvershootInterpolator extends android.view.animation.OvershootInterpolator {
    public OvershootInterpolator(float tension) {
        super(tension);
    }
}
