/*
 * Round-rect image view with a separate radius for each corner, read from four XML attributes.
 * updateClipPath and updateBorderPath build the rounded rectangles the base class clips to and
 * strokes, clamping each radius to half the shorter side. The border rectangle is inset by 35% of
 * borderWidth on each side. Because a stroke is centred on its path, 85% of the stroke width then
 * lies inside the view.
 */
package com.renrazo.dravovik.lesson.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.renrazo.dravovik.R;

public class RoundImageView extends AbsRoundImageView {

    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(attrs);
    }

    @Override
    protected void readAttributes(AttributeSet attrs) {
        super.readAttributes(attrs);

        if (attrs != null) {
            TypedArray ta = getContext()
                    .obtainStyledAttributes(attrs, new int[]{R.attr.my, R.attr.mz, R.attr.qq, R.attr.qr});
            topLeftRadius = ta.getDimension(1, 0);
            topRightRadius = ta.getDimension(3, 0);
            bottomRightRadius = ta.getDimension(2, 0);
            bottomLeftRadius = ta.getDimension(0, 0);

            ta.recycle();
        }
    }

    @Override
    protected void updateClipPath() {
        roundPath.reset();

        // The clamp works on local copies, so the configured radii are kept if the view
        // grows. Example: in a 200x80 view, radius 60 becomes 40.
        int w = getWidth();
        int h = getHeight();

        // make sure radius fits inside the layout
        float tl = Math.min(topLeftRadius, Math.min(w, h) * 0.5f);
        float tr = Math.min(topRightRadius, Math.min(w, h) * 0.5f);
        float br = Math.min(bottomRightRadius, Math.min(w, h) * 0.5f);
        float bl = Math.min(bottomLeftRadius, Math.min(w, h) * 0.5f);

        RectF rectF = new RectF(0f, 0f, w, h);
        // The radii array gives an x and y radius per corner, clockwise from top-left; equal pairs
        // make circular corners.
        roundPath.addRoundRect(
                rectF,
                new float[]{
                        tl, tl,
                        tr, tr,
                        br, br,
                        bl, bl,
                },
                Path.Direction.CW
        );
    }

    /**
     * Rebuilt with the clip path from onLayout, reading the borderWidth set by readAttributes.
     */
    @Override
    protected void updateBorderPath() {
        borderPath.reset();

        // include border inside the layout
        float offset = borderWidth * 0.35f;

        int w = getWidth();
        int h = getHeight();

        // make sure radius fits inside the layout
        float tl = Math.min(topLeftRadius, Math.min(w, h) * 0.5f);
        float tr = Math.min(topRightRadius, Math.min(w, h) * 0.5f);
        float br = Math.min(bottomRightRadius, Math.min(w, h) * 0.5f);
        float bl = Math.min(bottomLeftRadius, Math.min(w, h) * 0.5f);

        // Radii are clamped against the full view size, not the inset rectangle: a 100x100 view
        // with borderWidth 10 gets a rectangle from 3.5 to 96.5 with corner radii of up to 50.
        RectF rectF = new RectF(offset, offset, w - offset, h - offset);
        borderPath.addRoundRect(
                rectF,
                new float[]{
                        tl, tl,
                        tr, tr,
                        br, br,
                        bl, bl,
                },
                Path.Direction.CW
        );
    }

}
