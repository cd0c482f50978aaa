/*
 * Vertical layout manager whose smoothScrollToPosition uses a scroller that lines the target
 * item's top up with the list top, shifted by extraScrollOffset. That scroller moves 18 times
 * slower per pixel than LinearSmoothScroller's default. The offset is read while the scroll runs,
 * so it can change between scrolls.
 */
package com.renrazo.dravovik.lesson.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    /**
     * Pixels added to the snap-to-start distance; a positive value leaves that gap above the
     * target item.
     */
    public int extraScrollOffset = 0;

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Each call makes a new scroller; startSmoothScroll stops any smooth scroll already
        // running.
        RecyclerView.SmoothScroller linearSmoothScroller = new LinearLayoutManagerWithSmoothScroller.SnapSmoothScroller(
                recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    private class SnapSmoothScroller extends LinearSmoothScroller {

        public SnapSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            switch (snapPreference) {
                case -1:
                    return boxStart - viewStart + extraScrollOffset;
                case 0:
                    int dtStart = boxStart - viewStart;
                    if (dtStart > 0) {
                        return dtStart;
                    }
                    int dtEnd = boxEnd - viewEnd;
                    if (dtEnd < 0) {
                        return dtEnd;
                    }
                    // A view that already lies fully inside the box falls through to 0, no
                    // movement.
                    break;
                case 1:
                    return boxEnd - viewEnd;
                default:
                    throw new IllegalArgumentException("snap preference should be one of the"
                            + " constants defined in SmoothScroller, starting with SNAP_");
            }
            return 0;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // More milliseconds per pixel means a slower scroll: the same distance takes 18 times
            // the default duration.
            return super.calculateSpeedPerPixel(displayMetrics) * 18f;
        }

        @Override
        protected int getVerticalSnapPreference() {
            // Vertical scrolls always take the start case above, so extraScrollOffset always
            // applies to them.
            return -1;
        }

    }

}
