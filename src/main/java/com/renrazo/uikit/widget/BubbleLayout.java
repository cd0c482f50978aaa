/*
 * Draws a rounded bubble, white unless setBubbleColor changes it, with a triangular arrow on its
 * top or bottom edge. The constructor turns fixed dp sizes into pixels and pads the arrow's side,
 * so the children stay inside the bubble's body. setLook pads again because the arrow's side
 * moves. onDraw rebuilds a single path from the body and the arrow on every draw.
 */
package com.renrazo.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A rounded bubble with an arrow on its top or bottom edge (look), lookPosition pixels from the
 * left; the children sit inside the bubble, clear of the arrow.
 */
public class BubbleLayout extends FrameLayout {
    public enum Look {
        TOP, BOTTOM
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private Look look = Look.BOTTOM;
    private int lookPosition;
    private int lookLength;
    private int lookWidth;
    private int radius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are dp times the display density, truncated to whole pixels; at density 2 the
        // arrow is 12 px long and 24 px wide.
        lookLength = (int) (6 * density);
        lookWidth = (int) (12 * density);
        radius = (int) (8 * density);
        lookPosition = (int) (16 * density);
        paint.setColor(Color.WHITE);
        // FrameLayout skips onDraw by default, and this call lets the bubble be painted.
        setWillNotDraw(false);
        applyPadding();
    }

    public Look getLook() {
        return look;
    }

    public void setLook(Look look) {
        this.look = look;
        applyPadding();
        invalidate();
    }

    public int getLookPosition() {
        return lookPosition;
    }

    public void setLookPosition(int lookPosition) {
        this.lookPosition = lookPosition;
        invalidate();
    }

    public int getLookLength() {
        return lookLength;
    }

    public int getLookWidth() {
        return lookWidth;
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    private void applyPadding() {
        int top = look == Look.TOP ? lookLength : 0;
        int bottom = look == Look.BOTTOM ? lookLength : 0;
        // Top and bottom padding are replaced by the arrow's length or 0, so any padding set there
        // from XML is lost; left and right padding are kept.
        setPadding(getPaddingLeft(), top, getPaddingRight(), bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        rect.set(0, look == Look.TOP ? lookLength : 0, w, look == Look.BOTTOM ? h - lookLength : h);
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Keeps the arrow between the rounded corners. With w=200, radius=8 and lookWidth=12, a
        // lookPosition of 190 is clamped to 180, and 2 is raised to 8.
        float x = Math.max(radius, Math.min(w - radius - lookWidth, lookPosition));
        if (look == Look.TOP) {
            path.moveTo(x, rect.top);
            // The tip sits on the view's edge (0, or h for BOTTOM), centred on the arrow's base.
            path.lineTo(x + lookWidth / 2f, 0);
            path.lineTo(x + lookWidth, rect.top);
        } else {
            path.moveTo(x, rect.bottom);
            path.lineTo(x + lookWidth / 2f, h);
            path.lineTo(x + lookWidth, rect.bottom);
        }
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
