/*
 * Base image view that clips its drawable to a shape path and strokes a border path over it.
 * Subclasses fill roundPath and borderPath in updateClipPath and updateBorderPath, which onLayout
 * calls when the bounds change. Each onDraw renders the drawable into a view-sized bitmap, masks
 * it with a bitmap of roundPath using DST_IN, and draws the result. When drawMore is set it then
 * draws two masked overlays, and it strokes the border last. super.onDraw is never called, so the
 * image appears only through this path.
 */
package com.renrazo.dravovik.lesson.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.renrazo.dravovik.R;

public abstract class AbsRoundImageView extends AppCompatImageView {
    /**
     * DST_IN scales each destination pixel by the mask's alpha: kept where roundPath is filled,
     * cleared everywhere else.
     */
    private static final PorterDuffXfermode dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    protected int borderColor;
    protected float borderWidth;

    protected Path roundPath;

    private Paint fillPaint;

    protected Path borderPath;
    private Paint borderPaint;

    protected boolean drawMore;

    public AbsRoundImageView(Context context) {
        this(context, null);
    }

    public AbsRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Runs before initPaints, which copies borderWidth into borderPaint. Being overridable, a
        // subclass override also runs here, before the subclass constructor body.
        readAttributes(attrs);
        initPaints();
    }

    public void setDrawMore(boolean drawMore) {
        this.drawMore = drawMore;
    }

    protected void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Indices passed to getDimension and getColor are positions in this array: 1 is the
            // width, 0 the color. Both default to 0, so with no attributes the border color is
            // fully transparent.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.r3, R.attr.r4});
            borderWidth = ta.getDimension(1, 0);
            borderColor = ta.getColor(0, 0);

            ta.recycle();
        }
    }

    private void initPaints() {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // path to the shape in which the content will be drawn
        roundPath = new Path();

        // path to the border drawn on top of the content
        borderPath = new Path();
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Copied once here; a later change to borderWidth does not reach the paint.
        borderPaint.setStrokeWidth(borderWidth);

        // Forced center crop; drawMaskedImage picks up this scaling through getImageMatrix.
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Paths are rebuilt only when the bounds change, in view-local coordinates from 0 to width
        // and height.
        if (changed) {
            updateBorderPath();
            updateClipPath();
        }
    }

    protected abstract void updateClipPath();

    protected abstract void updateBorderPath();

    /**
     * Creates a new view-sized bitmap on every call, with roundPath filled opaque white, for use
     * as the DST_IN mask. A zero width or height makes createBitmap throw, which the draw methods
     * catch.
     */
    protected Bitmap getRoundBitmap() {
        Bitmap repBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas repCanvas = new Canvas(repBitmap);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(0xffffffff);
        repCanvas.drawPath(roundPath, p);
        return repBitmap;
    }

    /**
     * A stroke width of 0 draws a one-pixel hairline in Paint.
     */
    private void drawBorder(Canvas canvas) {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        canvas.drawPath(borderPath, borderPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawMaskedImage(canvas);
        // Overlays go over the masked image and under the border, each clipped to roundPath.
        if (drawMore) {
            // 绘制蒙层
            drawMaskedDrawable(canvas, new ColorDrawable(getResources().getColor(R.color.g7)));
            drawMaskedDrawable(canvas, getResources().getDrawable(R.drawable.xy));
        }
        drawBorder(canvas);
    }

    private void drawMaskedDrawable(Canvas canvas, Drawable maskDrawable) {
        // The overlay bitmap takes the view size so that it lines up with the bitmap drawn by
        // drawMaskedImage.
        int width = getWidth();
        int height = getHeight();
        // In edit mode the overlay is skipped, as is the image in drawMaskedImage.
        if (!isInEditMode() && maskDrawable != null) {
            try {
                Bitmap drawableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas drawableCanvas = new Canvas(drawableBitmap);
                maskDrawable.setBounds(0, 0, drawableCanvas.getWidth(), drawableCanvas.getHeight());
                maskDrawable.draw(drawableCanvas);

                Bitmap maskBitmap = getRoundBitmap();

                fillPaint.reset();
                fillPaint.setFilterBitmap(false);
                fillPaint.setXfermode(dstInXfermode);
                // The mask is applied to the offscreen bitmap, not to canvas, so pixels already on
                // canvas outside the shape are kept.
                drawableCanvas.drawBitmap(maskBitmap, 0, 0, fillPaint);
                fillPaint.setXfermode(null);
                canvas.drawBitmap(drawableBitmap, 0, 0, fillPaint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void drawMaskedImage(Canvas canvas) {
        Drawable d = getDrawable();
        if (!isInEditMode() && d != null) {
            try {
                // A ColorDrawable reports an intrinsic size of -1, so the ImageView sizes its
                // bounds to the view. The bitmap is view-sized either way.
                Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

                Canvas bitmapCanvas = new Canvas(bitmap);
                // Apply the padding and the scale type matrix as ImageView does, for the image
                // only: the mask below is drawn unscaled.
                bitmapCanvas.save();
                bitmapCanvas.translate(getPaddingLeft(), getPaddingTop());
                bitmapCanvas.concat(getImageMatrix());
                d.draw(bitmapCanvas);
                bitmapCanvas.restore();

                Bitmap maskBitmap = getRoundBitmap();

                fillPaint.reset();
                fillPaint.setFilterBitmap(false);
                fillPaint.setXfermode(dstInXfermode);
                bitmapCanvas.drawBitmap(maskBitmap, 0, 0, fillPaint);
                fillPaint.setXfermode(null);

                // With the Xfermode cleared, the masked bitmap is drawn with normal alpha
                // blending.
                canvas.drawBitmap(bitmap, 0, 0, fillPaint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
