/*
 * Grows a view's touch area: each public method passes its dp values to delegate, which converts
 * them to pixels and posts a task on the parent that grows the view's hit rectangle and registers
 * it with the parent's ExpandedTouchDelegate.
 */
package com.ss.android.article.base.utils;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

/**
 * Widens a view's touch area on its parent, in dp: with/of/animate pick the view; expand and
 * expandBy widen it horizontally and vertically, translateY and setDuration on every side.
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
        delegate(horizontal, vertical);
    }

    public void expandBy(float horizontal, float vertical) {
        delegate(horizontal, vertical);
    }

    public void translateY(float all) {
        delegate(all, all);
    }

    public void setDuration(float all) {
        delegate(all, all);
    }

    private void delegate(float horizontalDp, float verticalDp) {
        // A detached view has a null parent, which fails instanceof, so nothing is registered and
        // nothing is posted.
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        final View parent = (View) view.getParent();
        // Pixels are truncated, not rounded: 10 dp at density 2.75 gives 27.5, kept as 27.
        final int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalDp, view.getResources().getDisplayMetrics());
        final int v = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalDp, view.getResources().getDisplayMetrics());
        // Posting defers the measurement until after pending layout, so getHitRect sees the view's
        // placed position; the rectangle is taken once and does not follow later moves.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                // Negative insets grow the rectangle: with h 27 and v 12, (100, 100, 148, 148)
                // becomes (73, 88, 175, 160).
                rect.inset(-h, -v);
                // One expanded delegate on the parent keeps the widened areas of all its children.
                if (parent.getTouchDelegate() instanceof ExpandedTouchDelegate) {
                    ((ExpandedTouchDelegate) parent.getTouchDelegate()).addTouchBounds(new TouchBounds(rect, view));
                } else {
                    // Any other touch delegate the parent had is replaced here, not kept.
                    ExpandedTouchDelegate touchDelegate = new ExpandedTouchDelegate(parent);
                    touchDelegate.addTouchBounds(new TouchBounds(rect, view));
                    parent.setTouchDelegate(touchDelegate);
                }
            }
        });
    }
}
