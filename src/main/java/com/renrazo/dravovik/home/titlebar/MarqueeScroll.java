/*
 * Scrolls a single child sideways as a looping marquee: onDraw snapshots the child into a bitmap
 * once, hides it, and then draws that bitmap a few pixels further left on each frame. run()
 * invalidates and reposts itself every 20 ms, and each draw moves offset and wraps it. When atEnd
 * is set, run() waits two seconds and then calls resume(), which takes a fresh snapshot through
 * reset(). The touch listener turns small taps into clicks.
 */
package com.renrazo.dravovik.home.titlebar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.bytedance.common.utility.o;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.dravovik.R;

import java.util.Arrays;

public class MarqueeScroll extends HorizontalScrollView implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Press point of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    public int downX;
    public int downY;
    /**
     * View size recorded when the snapshot is taken; onDraw puts it back if the view later
     * measures zero width.
     */
    private int savedHeight;
    private int bitmapWidth;
    /**
     * Carries both the 20 ms frame callbacks and the delayed resume.
     */
    private Handler handler = new Handler();
    private Bitmap cachedBitmap;
    private View content;
    /**
     * Left shift of the bitmap in pixels, kept in (-bitmapWidth, 0]: it starts at 0, drops by
     * speed on each draw, and goes back to 0 once it would reach -bitmapWidth.
     */
    private int offset;
    boolean atEnd;
    private int savedWidth;

    public MarqueeScroll(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundColor(context.getResources().getColor(R.color.d));
        setOnTouchListener(new OnTouchListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this, quickRedirect, false, 42320);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                int action = motionEvent.getAction();
                // Every branch returns false so the
                // scroll view still gets the event.
                if (action == MotionEvent.ACTION_DOWN) {
                    MarqueeScroll.this.downX = x;
                    MarqueeScroll.this.downY = y;
                    return false;
                } else if (action != MotionEvent.ACTION_UP) {
                    return false;
                } else {
                    // treat a release close to the press point as a click
                    if (Math.abs(MarqueeScroll.this.downX - x) >= 5 || Math.abs(MarqueeScroll.this.downY - y) >= 5) {
                        return false;
                    }
                    MarqueeScroll.this.callOnClick();
                    return false;
                }
            }
        });
    }

    @Override
    public void onFinishInflate() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42323).isSupported) {
            super.onFinishInflate();
            // content is set only when there is exactly one child, and onDraw and reset() use it,
            // so the layout must give exactly one child.
            if (getChildCount() == 1) {
                this.content = getChildAt(0);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42325).isSupported) {
            super.onDetachedFromWindow();
            // Stops the pending frame and resume callbacks so no redraws are posted after detach.
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    private int speed = 3;

    @Override
    public void onDraw(Canvas canvas) {
        int nextOffset = 0;
        if (!PatchProxy.proxy(new Object[]{canvas}, this, quickRedirect, false, 42324).isSupported) {
            // With the child GONE, the view can shrink to zero width; restoring the size saved at
            // snapshot time keeps the marquee visible.
            if (getWidth() == 0) {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.width = this.savedWidth;
                layoutParams.height = this.savedHeight;
                setLayoutParams(layoutParams);
            }
            // Snapshot once, only while the child is visible and laid out with a nonzero size.
            // Hiding it (GONE) leaves just the bitmap drawn, and run() starts the frame loop.
            if (this.cachedBitmap == null && this.content.getVisibility() == View.VISIBLE && this.content.getWidth() > 0 && this.content.getHeight() > 0) {
                this.bitmapWidth = this.content.getMeasuredWidth();
                int[] iArr = new int[(this.bitmapWidth * this.content.getHeight())];
                Arrays.fill(iArr, 0);
                this.cachedBitmap = Bitmap.createBitmap(this.bitmapWidth, this.content.getHeight(), Bitmap.Config.ARGB_8888);
                this.cachedBitmap.eraseColor(0);
                this.cachedBitmap.setHasAlpha(true);
                this.content.draw(new Canvas(this.cachedBitmap));
                this.savedWidth = getWidth();
                this.savedHeight = getHeight();
                if (this.content.getVisibility() == View.VISIBLE) {
                    this.content.setVisibility(View.GONE);
                }
                run();
            }
            Bitmap bitmap = this.cachedBitmap;
            if (bitmap != null) {
                // Trace with bitmapWidth 300 and speed 3: offset 0 gives drawOffset -3, the second
                // copy lands at 297, and offset becomes -3; at offset -297, drawOffset is -300,
                // which fails the check below, so offset returns to 0.
                int drawOffset = this.offset - this.speed;
                canvas.drawBitmap(bitmap, (float) drawOffset, 0.0f, null);
                // draw a second copy behind the first so the text wraps around
                if (drawOffset < 0) {
                    canvas.drawBitmap(this.cachedBitmap, (float) (drawOffset + this.bitmapWidth), 0.0f, null);
                }
                int wrapOffset = -this.bitmapWidth;
                if (drawOffset > wrapOffset) {
                    nextOffset = drawOffset;
                }
                // atEnd is set only on the draw where offset crosses from above -bitmapWidth +
                // o.b(getContext(), 44) to at or below it, so it fires once per pass.
                if (nextOffset <= wrapOffset + o.b(getContext(), 44.0f) && this.offset > (-this.bitmapWidth) + o.b(getContext(), 44.0f)) {
                    this.atEnd = true;
                }
                this.offset = nextOffset;
            }
            super.onDraw(canvas);
        }
    }

    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42321).isSupported) {
            invalidate();
            // While atEnd is set no frame is reposted, so the bitmap stays still for two seconds.
            if (this.atEnd) {
                this.handler.postDelayed(() -> resume(), 2000);
            } else {
                this.handler.postDelayed(this, 20);
            }
        }
    }

    private void resume() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42326).isSupported) {
            this.atEnd = false;
            reset();
        }
    }

    public void reset() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42322).isSupported) {
            // Removes only a pending frame callback, not the resume lambda. offset is left as it
            // is, so scrolling goes on from where it stopped, using a snapshot retaken once the
            // child is visible and laid out.
            this.handler.removeCallbacks(this);
            this.cachedBitmap = null;
            this.content.setVisibility(View.VISIBLE);
            run();
        }
    }
}
