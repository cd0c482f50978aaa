package com.renrazo.base.widget.pulltozoom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A CoordinatorLayout whose header image (the zoom view) grows while the page is pulled down at
 * its top: a downward drag scales the zoom view up (at most twice its size) and lifting the
 * finger lets it spring back. resetZoom puts the view back at its own size at once.
 */
public class PTZCoordinatorLayout extends CoordinatorLayout {

    private static final float MAX_SCALE = 2f;

    private View zoomView;
    private float downY = -1f;
    private boolean zooming;
    private ValueAnimator backAnimator;

    public PTZCoordinatorLayout(Context context) {
        super(context);
    }

    public PTZCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PTZCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The view that grows on a pull (the header image). */
    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    /** Whether a pull is in progress (the finger is down and the zoom view enlarged). */
    public boolean isZooming() {
        return zooming;
    }

    /** Whether the zoom view is at its own size. */
    public boolean isZoomReset() {
        return zoomView == null || zoomView.getScaleY() <= 1f;
    }

    /** Puts the zoom view back at its own size and ends any pull. */
    public void resetZoom() {
        if (backAnimator != null) {
            backAnimator.cancel();
        }
        zooming = false;
        downY = -1f;
        applyScale(1f);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (zoomView != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (backAnimator != null) {
                        backAnimator.end();
                    }
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - downY;
                    // Only a downward pull while the content is at its top zooms.
                    if (downY >= 0 && dy > 0 && !canScrollUp()) {
                        if (!zooming) {
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                        zooming = true;
                        applyScale(Math.min(MAX_SCALE, 1f + dy / Math.max(1, getHeight())));
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    downY = -1f;
                    if (zooming) {
                        springBack();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    private void springBack() {
        float from = zoomView.getScaleY();
        backAnimator = ValueAnimator.ofFloat(from, 1f);
        backAnimator.setDuration(200);
        backAnimator.addUpdateListener(a -> applyScale((Float) a.getAnimatedValue()));
        backAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                zooming = false;
            }
        });
        backAnimator.start();
    }

    private void applyScale(float scale) {
        if (zoomView == null) {
            return;
        }
        zoomView.setPivotY(0f);
        zoomView.setScaleX(scale);
        zoomView.setScaleY(scale);
    }
}
