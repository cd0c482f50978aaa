/*
 * Arranges children left to right in rows where each child after the first in a row overlaps its
 * predecessor by pileWidth pixels, wrapping to a new row when the next child no longer fits and
 * leaving verticalSpace pixels between rows. onMeasure walks the visible children to find the
 * widest row and the summed row heights, and onLayout repeats the same walk to place each child,
 * so the two must keep the same wrapping and overlap rules. Children carry MarginLayoutParams,
 * which the layout-params overrides provide, and margins count toward each child's footprint.
 */
package com.renrazo.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.dravovik.uistandard.R;

/**
 * 堆叠线性布局。
 */
public class PileLayout extends ViewGroup {
    /**
     * Read by PatchProxy at the start of most methods below; when PatchProxy.isSupport accepts a
     * call, accessDispatch runs the patched code and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gap in pixels added between consecutive rows.
     */
    protected float verticalSpace;
    /**
     * Overlap in pixels between neighbouring children of one row; each child's footprint shrinks
     * by this amount, except for the first child in its row.
     */
    protected float pileWidth;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PileLayout);
        // Fallbacks go through dpToPx, so on a density-2.0 screen the defaults become 8px for the
        // row gap and 20px for the overlap.
        verticalSpace = typedArray.getDimension(R.styleable.PileLayout_PileLayout_vertivalSpace, dpToPx(4));
        pileWidth = typedArray.getDimension(R.styleable.PileLayout_PileLayout_pileWidth, dpToPx(10));
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If a patch is present, the call is handed to it and nothing below runs.
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 12596, new Class[]{int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 12596, new Class[]{int.class, int.class}, void.class);
            return;
        }
        // super.onMeasure sets a provisional size; the setMeasuredDimension call at the end
        // replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;
        // currentWidth is the footprint of the row being built and currentHeight the tallest child
        // in it; childIndex counts visible children already in that row, so 0 means the next child
        // starts a row and gets no overlap.
        int currentWidth = 0;
        int currentHeight = 0;
        int childIndex = 0;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            // Gone children are not measured; if the last child is gone, the open row is closed
            // here because the closing step at the bottom of the loop never runs for it.
            if (child.getVisibility() == GONE) {
                if (i == childCount - 1) {
                    height += currentHeight;
                    width = Math.max(width, currentWidth);
                }
                continue;
            }
            int lastWidth = currentWidth;
            // Each child is measured against the full parent spec with no used width, so its size
            // does not depend on how much of the row is already taken.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            ViewGroup.MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            currentWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // Wraps when adding this child, minus the overlap if it is not the row's first,
            // exceeds the width inside the padding. Example with 100px inside, pileWidth 10 and
            // 40px children: the row grows 40, 70, 100; the fourth child would make 130, so it
            // opens a new row and currentWidth stays at its own 40.
            if (((float) (lastWidth + currentWidth) - (childIndex > 0 ? pileWidth : 0)) > widthSize - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lastWidth);
                // The finished row's height plus the row gap is added; the compound assignment
                // truncates the float sum back to int.
                height += currentHeight + verticalSpace;
                childIndex = 0;
            } else {
                // The child fits: extend the row, taking back pileWidth for every child after the
                // first, and let the row height become the taller of the row so far and this
                // child.
                currentWidth = childIndex > 0 ? (int) (lastWidth + currentWidth - pileWidth) : lastWidth + currentWidth;
                childHeight = Math.max(currentHeight, childHeight);
            }
            // The last child closes the open row, whichever branch ran.
            if (i == childCount - 1) {
                width = Math.max(currentWidth, width);
                height += childHeight;
            }
            childIndex++;
            currentHeight = childHeight;
        }
        // EXACTLY specs are used as given; AT_MOST and UNSPECIFIED both take the content size plus
        // padding, not limited by the spec size.
        int itemWidth = widthMode == MeasureSpec.EXACTLY ? widthSize : width + getPaddingLeft() + getPaddingRight();
        int itemHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : height + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(itemWidth, itemHeight);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 12597, new Class[]{boolean.class, int.class, int.class, int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 12597, new Class[]{boolean.class, int.class, int.class, int.class, int.class}, void.class);
            return;
        }
        // Replays the measure walk using the actual width r - l, placing each child offset by its
        // left and top margins inside its footprint.
        final int width = r - l;
        int startLeft = getPaddingLeft();
        int startTop = getPaddingTop();
        int currentHeight = 0;
        int currentRow = 0;
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = params.leftMargin + child.getMeasuredWidth() + params.rightMargin;
            // Same wrap test as onMeasure: startLeft already has the overlap taken off after the
            // previous child, so adding this footprint and the right padding gives the row's right
            // edge if the child joined it.
            if (startLeft + childWidth + getPaddingRight() > width) {
                // Wrapping moves down by the tallest child of the finished row plus verticalSpace,
                // truncated to int, and restarts at the left padding with no overlap.
                startLeft = getPaddingLeft();
                startTop += currentHeight + verticalSpace;
                currentHeight = 0;
                currentRow = 0;
            }
            final int childTop = params.topMargin + startTop;
            final int childLeft = params.leftMargin + startLeft;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            startLeft += childWidth;
            int childHeight = params.topMargin + child.getMeasuredHeight() + params.bottomMargin;
            // Steps the cursor back by pileWidth so the next child overlaps this one; the step is
            // skipped only when currentRow, the count of children already placed in this row,
            // equals childCount - 1.
            startLeft = currentRow == childCount - 1 ? startLeft : (int) (startLeft - pileWidth);
            currentHeight = Math.max(currentHeight, childHeight);
            currentRow++;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attr) {
        if (PatchProxy.isSupport(new Object[]{attr}, this, changeQuickRedirect, false, 12598, new Class[]{AttributeSet.class}, LayoutParams.class)) {
            return (LayoutParams) PatchProxy.accessDispatch(new Object[]{attr}, this, changeQuickRedirect, false, 12598, new Class[]{AttributeSet.class}, LayoutParams.class);
        }
        // Children declared in XML get MarginLayoutParams, so the casts in onMeasure and onLayout
        // hold and margins from the layout file are used.
        return new MarginLayoutParams(getContext(), attr);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12599, new Class[0], LayoutParams.class)) {
            return (LayoutParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12599, new Class[0], LayoutParams.class);
        }
        // Used when a child is added without params: wrap_content both ways with zero margins.
        return new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        if (PatchProxy.isSupport(new Object[]{p}, this, changeQuickRedirect, false, 12600, new Class[]{LayoutParams.class}, LayoutParams.class)) {
            return (LayoutParams) PatchProxy.accessDispatch(new Object[]{p}, this, changeQuickRedirect, false, 12600, new Class[]{LayoutParams.class}, LayoutParams.class);
        }
        // Converts params that fail checkLayoutParams, keeping width and height with zero margins.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for plain LayoutParams makes ViewGroup convert them through
        // generateLayoutParams(LayoutParams) when a child is added.
        return p instanceof MarginLayoutParams;
    }

    /**
     * dp转换为px
     *
     * @param value dp值
     * @return 像素值
     */
    public float dpToPx(float value) {
        if (PatchProxy.isSupport(new Object[]{new Float(value)}, this, changeQuickRedirect, false, 12601, new Class[]{float.class}, float.class)) {
            return (Float) PatchProxy.accessDispatch(new Object[]{new Float(value)}, this, changeQuickRedirect, false, 12601, new Class[]{float.class}, float.class);
        }
        // Multiplies by the display density, for example 10dp at density 3.0 gives 30px; the float
        // result is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
