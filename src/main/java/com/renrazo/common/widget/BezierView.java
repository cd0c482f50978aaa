package com.renrazo.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The curved bulge at the edge of a pull-left list: a quadratic curve from the right edge's top to
 * its bottom, reaching out to the left edge of the view, filled with the background colour. a()
 * shrinks it back to no width.
 */
public class BezierView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private long backDuration = 300;

    public BezierView(Context context) {
        this(context, null);
    }

    public BezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    public void setBgColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setBezierBackDur(long duration) {
        backDuration = duration;
    }

    /** Animates the curve back to no width. */
    public void animateBack() {
        final ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null || params.width <= 0) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(params.width, 0);
        animator.setDuration(backDuration);
        animator.addUpdateListener(animation -> {
            params.width = (Integer) animation.getAnimatedValue();
            requestLayout();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        path.reset();
        path.moveTo(w, 0);
        path.quadTo(-w, h / 2f, w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
