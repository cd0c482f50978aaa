/*
 * Arranges children left to right and wraps them into rows. Each child after the first in a row is
 * pulled left by pileWidth, and rows are separated by verticalSpace. onMeasure adds up row widths
 * and heights to size the layout when a dimension is not EXACTLY; onLayout then places each child
 * at its running position. Margins count toward each child's width and height. The
 * generateLayoutParams overrides make every child carry MarginLayoutParams, which both passes cast
 * to.
 */
package com.renrazo.dravovik.lesson.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.renrazo.dravovik.R;

/**
 * 流式布局, each child after the first in a row overlaps the previous one by pileWidth
 */

public class PileLayout extends ViewGroup {

    /**
     * Pixel gap added between rows in both measure and layout.
     */
    protected float verticalSpace;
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
        // Read from the styleable names as spelled. Defaults are 4dp for the row gap and 10dp for
        // the overlap, converted to pixels.
        verticalSpace = typedArray.getDimension(R.styleable.PileLayout_PileLayout_vertivalSpace, dpToPx(4));
        pileWidth = typedArray.getDimension(R.styleable.PileLayout_PileLayout_pileWidth, dpToPx(10));
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call only sets a provisional size; setMeasuredDimension at the end replaces
        // it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthUsed = 0;
        int heightUsed = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int lineCount = 0;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // A GONE child at the end still closes the open row, so its height and width are
                // counted.
                if (i == count - 1) {
                    heightUsed += lineHeight;
                    widthUsed = Math.max(widthUsed, lineWidth);
                }
                continue;
            }
            // Each child is measured against the full parent spec with zero used space.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams)
                    child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;
            int expectWitdh = lineWidth + childWidth;
            // The overlap applies only when the row already has a child. With pileWidth 10 and
            // children 50px wide, rows grow 50, 90, 130.
            float factWidth = expectWitdh - (lineCount > 0 ? pileWidth : 0);
            // On a wrap, the finished row's width is recorded and its height plus verticalSpace is
            // added. The compound assignment truncates the float to int. The current child then
            // starts a new row.
            if (factWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                widthUsed = Math.max(widthUsed, lineWidth);
                heightUsed += lineHeight + verticalSpace;
                lineWidth = childWidth;
                lineHeight = childHeight;
                // lineCount is reset to 0 and then raised to 1 below, so the next child in this
                // row overlaps.
                lineCount = 0;
            } else {
                lineWidth = lineCount > 0 ? (int) (expectWitdh - pileWidth) : expectWitdh;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // Earlier rows are added when wrapping; the last child adds its own row here.
            if (i == count - 1) {
                widthUsed = Math.max(lineWidth, widthUsed);
                heightUsed += lineHeight;
            }
            lineCount++;
        }

        // EXACTLY keeps the given size; any other mode uses the content plus padding.
        int realWidth = widthMode != MeasureSpec.EXACTLY ? widthUsed + getPaddingLeft() + getPaddingRight() : widthSize;
        int realHeight = heightMode != MeasureSpec.EXACTLY ? heightUsed + getPaddingTop() + getPaddingBottom() : heightSize;

        setMeasuredDimension(realWidth, realHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        int lineHeight = 0;
        int lineCount = 0;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            // Wraps when the child's full width plus right padding would pass the layout width.
            if (paddingLeft + childWidth + getPaddingRight() > width) {
                paddingLeft = getPaddingLeft();
                paddingTop += lineHeight + verticalSpace;

                lineHeight = 0;
                lineCount = 0;
            }

            // The child is offset by its left and top margins from the running x and y.
            child.layout(lp.leftMargin + paddingLeft, lp.topMargin + paddingTop,
                    lp.leftMargin + paddingLeft + child.getMeasuredWidth(),
                    lp.topMargin + paddingTop + child.getMeasuredHeight());

            paddingLeft += childWidth;

            int childHeight = lp.topMargin + child.getMeasuredHeight()
                    + lp.bottomMargin;
            // Pulls x back by pileWidth so the next child overlaps this one unless lineCount
            // equals count - 1. With widths of 50 and pileWidth 10, the second child starts at 40.
            paddingLeft = (int) (lineCount != count - 1 ? (paddingLeft - pileWidth) : paddingLeft);
            lineHeight = Math.max(lineHeight, childHeight);

            lineCount += 1;
        }
    }


    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Measure and layout cast children's params to MarginLayoutParams, so every child needs
        // this type.
        return new MarginLayoutParams(getContext(), attrs);
    }


    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }


    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }


    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Params of any other type fail this check and go through generateLayoutParams(p).
        return p instanceof MarginLayoutParams;
    }

    public float dpToPx(float dp) {
        // Scales dp by the display density, so 10dp at density 2 gives 20px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
