package com.renrazo.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** A red badge (a dot or a count) with rounded ends. */
public class MsgView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();
    private boolean radiusHalfHeight;
    private int cornerRadius;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(Color.rgb(0xF2, 0x3D, 0x3D));
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void setIsRadiusHalfHeight(boolean halfHeight) {
        radiusHalfHeight = halfHeight;
        updateRadius();
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        updateRadius();
    }

    private void updateRadius() {
        background.setCornerRadius(radiusHalfHeight ? getHeight() / 2f : cornerRadius);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateRadius();
    }
}
