package com.renrazo.dravovik.account.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A sheet that slides up from the bottom of the screen: its first child is the sheet, which stops
 * expandedOffset pixels below the top when open. Opening and closing are animated and reported as
 * scroll progress (1 = open); once closed the close listener is told. A tap above the sheet closes
 * it when closedOnTouchOutside is set.
 */
public class SuperSlidingDrawer extends FrameLayout {

    public interface OnDrawerCloseListener {
        void onDrawerClose();
    }

    public interface OnDrawerScrollListener {
        void onScrollBegin();

        /** orientation: 1 opening, -1 closing; percent: how far open, 0 to 1. */
        void onScrolling(int orientation, float percent);

        void onScrollEnd();
    }

    private static final long DURATION = 250;

    private int collapsedOffset;
    private int expandedOffset;
    private boolean closedOnTouchOutside;
    private boolean opened;
    private ValueAnimator animator;
    private OnDrawerCloseListener closeListener;
    private OnDrawerScrollListener scrollListener;

    public SuperSlidingDrawer(Context context) {
        this(context, null);
    }

    public SuperSlidingDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperSlidingDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** How far from the bottom the sheet sits while closed (hidden below it by default). */
    public void setCollapsedOffset(int offset) {
        collapsedOffset = offset;
    }

    /** How far below the top the open sheet stops. */
    public void setExpandedOffset(int offset) {
        expandedOffset = offset;
        View sheet = getSheet();
        if (sheet != null) {
            ((LayoutParams) sheet.getLayoutParams()).topMargin = offset;
            sheet.requestLayout();
        }
    }

    public void setClosedOnTouchOutside(boolean closedOnTouchOutside) {
        this.closedOnTouchOutside = closedOnTouchOutside;
    }

    public void setOnDrawerCloseListener(OnDrawerCloseListener listener) {
        closeListener = listener;
    }

    public void setOnDrawerScrollListener(OnDrawerScrollListener listener) {
        scrollListener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    private View getSheet() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private float closedTranslation(View sheet) {
        int height = sheet.getHeight() > 0 ? sheet.getHeight() : getResources().getDisplayMetrics().heightPixels;
        return height - collapsedOffset;
    }

    public void animateOpen() {
        animateTo(true);
    }

    public void animateClose() {
        animateTo(false);
    }

    private void animateTo(final boolean open) {
        final View sheet = getSheet();
        boolean wasMoving = animator != null && animator.isRunning();
        if (animator != null) {
            animator.cancel();
        }
        if (sheet == null) {
            opened = open;
            if (!open && closeListener != null) {
                closeListener.onDrawerClose();
            }
            return;
        }
        final float closed = closedTranslation(sheet);
        // A sheet never opened yet starts below the screen.
        float from = !opened && !wasMoving ? closed : sheet.getTranslationY();
        float to = open ? 0f : closed;
        if (scrollListener != null) {
            scrollListener.onScrollBegin();
        }
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                sheet.setTranslationY(value);
                if (scrollListener != null) {
                    float percent = closed == 0f ? 1f : 1f - value / closed;
                    scrollListener.onScrolling(open ? 1 : -1, Math.max(0f, Math.min(1f, percent)));
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                opened = open;
                if (scrollListener != null) {
                    scrollListener.onScrollEnd();
                }
                if (!open && closeListener != null) {
                    closeListener.onDrawerClose();
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View sheet = getSheet();
        if (closedOnTouchOutside && opened && sheet != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getY() < sheet.getTop() + sheet.getTranslationY()) {
            animateClose();
            return true;
        }
        return closedOnTouchOutside || super.onTouchEvent(event);
    }
}
