package com.ss.android.article.base.utils;

import android.view.View;

/**
 * Widens a view's touch area, through TouchDelegateHelper: with/of/animate pick the view;
 * expand and expandBy widen it horizontally and vertically, translateY and setDuration on every
 * side.
 */
public class ViewAnimator {
    private final View view;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator with(View view) {
        return new ViewAnimator(view);
    }

    public static ViewAnimator of(View view) {
        return new ViewAnimator(view);
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    public void expand(float horizontal, float vertical) {
        TouchDelegateHelper.obtain(view).expandBy(horizontal, vertical);
    }

    public void expandBy(float horizontal, float vertical) {
        TouchDelegateHelper.obtain(view).expandBy(horizontal, vertical);
    }

    public void translateY(float all) {
        TouchDelegateHelper.obtain(view).expandAll(all);
    }

    public void setDuration(float all) {
        TouchDelegateHelper.obtain(view).expandAll(all);
    }
}
