package com.renrazo.dravovik.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.renrazo.dravovik.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Layout that arranges its children in a single horizontal row, each child
 * centered vertically. Each child of this layout can optionally set a priority
 * using its layout params. Children with a higher priority are measured first,
 * so they take precedence with how much space they wish to occupy in the layout,
 * while lower priority children get the width that is left. In order to be fully
 * displayed, a child needs to set its width params to "wrap_content" or a
 * definite dimension.
 * <p/>
 * Children are laid out in the order in which they were added to the view tree.
 * <p/>
 * Priority levels may have negative values.
 * <p/>
 * If priority levels are equal, children keep the order in which
 * they were added to the view tree.
 */
public class PriorityHorizontalLayout extends ViewGroup {


    /**
     * Reused buffer, rebuilt in priority order on every measure. onLayout ignores it and uses view
     * tree order.
     */
    private final ArrayList<View> children = new ArrayList<>();

    /* Descend sort by priorities and order */
    private final Comparator<View> priorityComparator = new Comparator<View>() {
        // Sorts by priority, highest first. Collections.sort is stable, so equal priorities keep
        // tree order. For example, 2, 5, -1 become 5, 2, -1.
        @Override
        public int compare(View v1, View v2) {
            LayoutParams l1 = (LayoutParams) v1.getLayoutParams();
            LayoutParams l2 = (LayoutParams) v2.getLayoutParams();
            return l2.priority - l1.priority;
        }
    };

    public PriorityHorizontalLayout(Context context) {
        super(context);
    }

    public PriorityHorizontalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriorityHorizontalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PriorityHorizontalLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Re-sorted each pass because children or their priorities may have changed since the last
        // measure.
        sortChildren();

        // First pass. Measure based on child LayoutParams width/height.
        int maxHeight = 0;
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int totalWidth = paddingLeft + paddingRight;

        for (View child : children) {
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams childParams = (LayoutParams) child.getLayoutParams();

            int childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec,
                    paddingLeft + paddingRight + childParams.leftMargin + childParams.rightMargin,
                    childParams.width);

            int childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec,
                    paddingTop + childParams.topMargin + paddingBottom + childParams.bottomMargin,
                    childParams.height);

            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);

            // The total, including padding and margins, only sizes this layout. For example,
            // padding 8+8 and children 40 and 60 give 116 before resolveSize clamps it to the
            // parent's spec.
            totalWidth += child.getMeasuredWidth() + childParams.leftMargin + childParams.rightMargin;
        }

        int widthSize = resolveSize(Math.max(totalWidth, getSuggestedMinimumWidth()), widthMeasureSpec);

        int availableWidth = widthSize - (paddingLeft + paddingRight);
        int remainingWidth = availableWidth;

        for (final View child : children) {
            if (child.getVisibility() == GONE) {
                continue;
            }

            // Second pass. Each child gets the width left over by the children before it.
            final ViewGroup.LayoutParams lp = child.getLayoutParams();
            final LayoutParams childParams = (LayoutParams) lp;

            // spaceLeft may go negative once earlier children have used up the width.
            final int spaceLeft = remainingWidth - (childParams.leftMargin + childParams.rightMargin);
            int childWidthMeasureSpec = 0;
            // Fixed widths ignore what earlier children used. They are capped only by the full
            // available width, so they can overflow the row.
            if (childParams.width >= 0) {
                childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(childParams.width,
                        availableWidth - childParams.leftMargin - childParams.rightMargin),
                        MeasureSpec.EXACTLY);
            } else {
                // Allow the child to take up to the space left;
                // it's an error to give a negative size for AT_MOST in a
                // measure spec, so use 0 instead
                if (spaceLeft <= 0) {
                    childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.AT_MOST);
                } else {
                    childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(spaceLeft, MeasureSpec.AT_MOST);
                }
            }

            int childHeightMeasureSpec;
            if (childParams.height >= 0) {
                // Child wants a specific size... let them have it
                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        childParams.height,
                        MeasureSpec.EXACTLY);
            } else if (childParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                // measure first
                child.measure(childWidthMeasureSpec, 0);

                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        child.getMeasuredHeight() + paddingTop + childParams.topMargin + paddingBottom + childParams.bottomMargin,
                        MeasureSpec.EXACTLY);
            } else {
                // measure first
                child.measure(childWidthMeasureSpec, 0);

                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        child.getMeasuredHeight() + paddingTop + childParams.topMargin + paddingBottom + childParams.bottomMargin,
                        MeasureSpec.AT_MOST);
            }

            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + paddingTop + childParams.topMargin + paddingBottom + childParams.bottomMargin);

            // For example, with 200 available, a 150-wide high-priority child leaves 50, so the
            // next wrap_content child is measured AT_MOST 50.
            remainingWidth = spaceLeft - child.getMeasuredWidth();
        }

        int heightSize = resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);
    }

    private void sortChildren() {
        children.clear();
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            children.add(getChildAt(i));
        }
        Collections.sort(children, priorityComparator);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int parentLeft = getPaddingLeft();
        final int height = b - t;

        int pos = parentLeft;
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            LayoutParams childParams = (LayoutParams) child.getLayoutParams();

            pos += childParams.leftMargin;

            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Centers within the full height, ignoring padding. For example, height 48 and child
            // 20 give top 14.
            int cpos = ((height - ch) >> 1);
            child.layout(pos, cpos, pos + cw, cpos + ch);
            pos += cw + childParams.rightMargin;
        }
    }


    // ----------------------------------------------------------------------
    // The rest of the implementation is for custom per-child layout parameters.

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Default children wrap content with priority 0.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * Per-child layout information associated with PriorityHorizontalLayout.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * The priority of the child relative to its siblings. The highest has
         * the most priority.
         */
        public int priority;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Priority is read from the first attribute of the styleable and defaults to 0.
            TypedArray ta = c.obtainStyledAttributes(attrs, R.styleable.PriorityHorizontalLayout_Layout);
            priority = ta.getInteger(0, 0);
            ta.recycle();
        }



        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Copying from non-priority params leaves priority at 0.
         */
        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }
    }
}
