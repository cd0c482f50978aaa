/*
 * Draws a badge as a centred white label on a rounded rectangle whose colour is fixed in the
 * constructor. The corner radius comes from either a fixed value or half the current height.
 * applyRadius is rerun whenever either setting changes and whenever the size changes.
 */
package com.renrazo.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** The red badge of a tab: a number, or a dot for no text; rounded by a radius or half its height. */
public class MsgView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();
    private int cornerRadius;
    private boolean radiusHalfHeight;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // This one GradientDrawable is kept in a field so applyRadius can change its corners
        // later.
        background.setColor(Color.parseColor("#FFF84F4F"));
        setBackground(background);
    }

    public void setIsRadiusHalfHeight(boolean halfHeight) {
        radiusHalfHeight = halfHeight;
        applyRadius();
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        applyRadius();
    }

    private void applyRadius() {
        // Before the first layout getHeight() is 0, so the half-height radius is first applied
        // correctly in onSizeChanged; a 20px tall badge gets radius 10, giving round ends.
        background.setCornerRadius(radiusHalfHeight ? getHeight() / 2f : cornerRadius);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyRadius();
    }
}
