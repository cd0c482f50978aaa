/*
 * Flags a long press from the touch stream RecyclerView passes to onInterceptTouchEvent. Down
 * records the position and schedules a timer task; the task runs on the timer's thread, sets the
 * volatile longPressed and posts the listener call to the view's thread. Because intercept returns
 * longPressed, the first event after the timer fires makes RecyclerView intercept the gesture; the
 * rest of it goes to the empty onTouchEvent and the children receive a cancel.
 */
package com.renrazo.dravovik.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Detects a long press on a RecyclerView item. A 500 ms timer starts on touch down and is
 * cancelled by an up, a cancel or by moving past the touch slop.
 */
public class RecyclerLongPressListener implements RecyclerView.OnItemTouchListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * May be null; the long press is then detected but not reported.
     */
    public ItemLongClickListener listener;
    /**
     * Down coordinates, used both for the slop check and to find the pressed item.
     */
    public float downX;
    public float downY;
    /**
     * Reset on each down and set true only by the timer task; it stays true until the next down.
     */
    public volatile boolean longPressed = false;
    private Timer longPressTimer;
    /**
     * Pixel distance from ViewConfiguration; moving farther than this on either axis cancels the
     * press.
     */
    private int touchSlop;

    public interface ItemLongClickListener {
        void onItemLongClick(View view, int i);
    }

    public RecyclerLongPressListener(Context context, ItemLongClickListener listener) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.listener = listener;
    }

    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{recyclerView, event}, this, patchRedirect, false, 63181);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Each down starts a fresh Timer with its own thread.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.longPressed = false;
            this.downX = event.getX();
            this.downY = event.getY();
            final Timer timer = new Timer();
            this.longPressTimer = timer;
            this.longPressTimer.schedule(new TimerTask() {
                public static ChangeQuickRedirect patchRedirect;

                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 63179).isSupported) {
                        RecyclerLongPressListener.this.longPressed = true;
                        // Ends the Timer's thread now that its one task has run.
                        timer.cancel();
                        // The item is looked up from the down position, not from the current
                        // finger position. The lookup and the listener run on the main thread,
                        // which owns the views.
                        recyclerView.post(() -> {
                            View itemView = recyclerView.findChildViewUnder(RecyclerLongPressListener.this.downX, RecyclerLongPressListener.this.downY);
                            this.onLongPress(itemView, recyclerView);
                        });
                    }
                }

                private void onLongPress(View itemView, RecyclerView recyclerView) {
                    if (!PatchProxy.proxy(new Object[]{itemView, recyclerView}, this, patchRedirect, false, 63180).isSupported && RecyclerLongPressListener.this.listener != null) {
                        // The position comes from the adapter for the item found at the down
                        // point.
                        RecyclerLongPressListener.this.listener.onItemLongClick(itemView, recyclerView.getChildAdapterPosition(itemView));
                    }
                }
            }, 500);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: slop 16 and down at (100, 100): a move to (117, 100) cancels, one to (116,
            // 100) does not. Cancelling after the task has run has no effect.
            if (Math.abs(event.getX() - this.downX) > ((float) this.touchSlop) || Math.abs(event.getY() - this.downY) > ((float) this.touchSlop)) {
                this.longPressTimer.cancel();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.longPressTimer.cancel();
        }
        return this.longPressed;
    }

    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }
}
