/*
 * Wraps a RecyclerView whose first row is a frame holding a zoom view behind a header view, and
 * stretches that row while the finger pulls down with the list at its top. onInterceptTouchEvent
 * starts the stretch and onTouchEvent sets the row height from the drag. springBack then animates
 * the row back to the resting height given by updateHeaderSize. The row is added to the adapter
 * only if a BaseQuickAdapter is already set when a zoom or header view is given.
 */
package com.renrazo.common.widget.pulltozoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A RecyclerView whose first row is a header container (the zoom view behind, the header view on
 * top). Pulling the list down while it is at its top stretches the header; on release it springs
 * back. The header goes in as the header row of the list's BaseQuickAdapter.
 */
public class PullToZoomRecyclerViewEx extends FrameLayout {
    private final RecyclerView recyclerView;
    private final FrameLayout headerContainer;
    private View zoomView;
    private View headerView;
    private boolean zoomEnabled = true;
    /**
     * Resting height of the header row; while it is 0, a stretch starts from the row's height at
     * the start of the drag, and the spring back restores wrap content.
     */
    private int headerHeight;
    private float lastY;
    private boolean zooming;
    private int zoomStartHeight;

    public PullToZoomRecyclerViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomRecyclerViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        headerContainer = new FrameLayout(context);
        // RecyclerView.LayoutParams because the container becomes a row of the list;
        // setHeaderContainerParams copies sizes into this object rather than replacing it.
        headerContainer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    public void setZoomView(View view) {
        if (zoomView != null) {
            headerContainer.removeView(zoomView);
        }
        zoomView = view;
        if (view != null) {
            // Index 0 puts the zoom view under any header view, which FrameLayout draws later and
            // so on top.
            headerContainer.addView(view, 0);
        }
        // The row is added only once, as attachHeader checks that the container has no parent yet.
        attachHeader();
    }

    public void setHeaderView(View view) {
        if (headerView != null) {
            headerContainer.removeView(headerView);
        }
        headerView = view;
        if (view != null) {
            headerContainer.addView(view);
        }
        attachHeader();
    }

    /** Width and height of the header row. */
    public void setHeaderContainerParams(LinearLayout.LayoutParams params) {
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        lp.width = params.width;
        lp.height = params.height;
        headerContainer.setLayoutParams(lp);
    }

    /** The header row's resting height and the zoom view's height. */
    public void updateHeaderSize(int headerHeight, int zoomViewHeight) {
        this.headerHeight = headerHeight;
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        lp.height = headerHeight;
        headerContainer.setLayoutParams(lp);
        if (zoomView != null) {
            ViewGroup.LayoutParams zlp = zoomView.getLayoutParams();
            if (zlp != null) {
                zlp.height = zoomViewHeight;
                zoomView.setLayoutParams(zlp);
            }
        }
    }

    private void attachHeader() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseQuickAdapter && headerContainer.getParent() == null) {
            ((BaseQuickAdapter<?, ?>) adapter).addHeaderView(headerContainer);
        }
    }

    private boolean atTop() {
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without the header row in the list there is nothing to stretch, so touches pass through
        // unchanged.
        if (!zoomEnabled || headerContainer.getParent() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                zooming = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Any downward move counts here, with no touch slop, as long as the list cannot
                // scroll further up.
                if (ev.getY() - lastY > 0 && atTop()) {
                    zooming = true;
                    zoomStartHeight = headerContainer.getHeight();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!zooming) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int rest = headerHeight > 0 ? headerHeight : zoomStartHeight;
                // Half the finger travel since the down point, never negative: down at 100, finger
                // at 300 and a rest of 400 give 400 + 100 = 500.
                int stretch = (int) Math.max(0, (ev.getY() - lastY) / 2);
                ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
                lp.height = rest + stretch;
                headerContainer.setLayoutParams(lp);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                zooming = false;
                springBack();
                return true;
            default:
                // Other actions are consumed too, so the list does not see the gesture while
                // zooming.
                return true;
        }
    }

    private void springBack() {
        final ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        int target = headerHeight > 0 ? headerHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        // With no resting height to animate to, the row returns to its content height at once.
        if (target == ViewGroup.LayoutParams.WRAP_CONTENT) {
            lp.height = target;
            headerContainer.setLayoutParams(lp);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(headerContainer.getHeight(), target);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            // The same params object is changed on each frame and set again so the row lays out
            // anew.
            lp.height = (Integer) animation.getAnimatedValue();
            headerContainer.setLayoutParams(lp);
        });
        animator.start();
    }
}
