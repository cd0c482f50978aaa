/*
 * Draws an image view as a circle: onMeasure forces equal width and height, updateClipPath and
 * updateBorderPath rebuild the inherited roundPath and borderPath as circles centred in the view,
 * and setGrayscale removes colour with a color filter. Both path methods read getWidth() and
 * getHeight(), so they give a zero-radius circle before layout and must run again after a size
 * change to stay centred.
 */
package com.renrazo.dravovik.lesson.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Path;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CircleImageView extends AbsRoundImageView {
    /**
     * Robust hot-patch hook shared by every PatchProxy check in this class; when a patch accepts a
     * call, the patch runs and the method returns before its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor reads attrs; the shorter ones chain here with null attrs and a
        // zero style.
        super.readAttributes(attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 16395, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 16395, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The larger measured side wins so the view is square, e.g. a 120x80 measurement becomes
        // 120x120.
        int measureSize = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(measureSize, measureSize);
    }

    @Override
    public void updateClipPath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16396, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16396, new Class[0], Void.TYPE);
            return;
        }
        roundPath.reset();
        int width = getWidth();
        int height = getHeight();
        // Half the shorter side keeps the circle inside the view even if it is not square; 200x150
        // gives centre (100, 75) and radius 75.
        float radius = ((float) Math.min(width, height)) * 0.5f;
        roundPath.addCircle(0.5f * ((float) width), ((float) height) * 0.5f, radius, Path.Direction.CW);
    }

    @Override
    public void updateBorderPath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16397, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16397, new Class[0], Void.TYPE);
            return;
        }
        borderPath.reset();
        float halfBorderWidth = this.borderWidth * 0.5f;
        int width = getWidth();
        int height = getHeight();
        // Shrinking the radius by half of borderWidth keeps a stroke of that width drawn on this
        // path inside the clip circle; a 150-pixel short side with borderWidth 4 gives radius 75 -
        // 2 = 73.
        float center = ((float) Math.min(width, height)) * 0.5f;
        borderPath.addCircle(0.5f * ((float) width), ((float) height) * 0.5f, center - halfBorderWidth, Path.Direction.CW);
    }

    public void setGrayscale() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16398, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16398, new Class[0], Void.TYPE);
            return;
        }
        ColorMatrix saturationMatrix = new ColorMatrix();
        // Saturation 0 reduces each colour to its gray level; the filter stays until something
        // else calls setColorFilter.
        saturationMatrix.setSaturation(0.0f);
        setColorFilter(new ColorMatrixColorFilter(saturationMatrix));
    }
}
