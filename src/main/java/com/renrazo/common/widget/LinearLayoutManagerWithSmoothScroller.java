/*
 * Lays a RecyclerView out in a line and, on smoothScrollToPosition, scrolls the target item to the
 * start edge of the list at a speed slowed by an integer ratio. The scroller reads the ratio field
 * each time it works out its speed, so the ratio can be changed between scrolls.
 */
package com.renrazo.common.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smoothScrollToPosition snaps the target to the start, moving
 * blockScrollSpeedRatio times slower than the platform's default speed.
 */
public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    /**
     * Multiplier on the time spent per pixel; values below 1 act as 1.
     */
    private int blockScrollSpeedRatio = 1;

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public int getBlockScrollSpeedRatio() {
        return blockScrollSpeedRatio;
    }

    public void setBlockScrollSpeedRatio(int ratio) {
        blockScrollSpeedRatio = ratio;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each call and aimed at the requested position.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The base value is milliseconds per pixel, so multiplying slows the scroll: a
                // ratio of 3 takes three times as long to cover the same distance.
                return super.calculateSpeedPerPixel(displayMetrics) * Math.max(1, blockScrollSpeedRatio);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
