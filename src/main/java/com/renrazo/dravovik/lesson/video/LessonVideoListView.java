/*
 * ListView of lesson sentence rows that, once the user stops scrolling, scrolls the highlighted
 * row (curHighlightPosition plus the header count) to a fixed offset from the top. Its scroll
 * listener tracks the latest two scroll states and stores idleness in scrollIdleTimestamp; when
 * the list goes idle after a user scroll, it posts AutoScrollRunnable on the shared application
 * handler with a 2000 ms delay. The runnable calls checkAutoScroll, which checks touch, idle time
 * and the 200 ms since the last smooth scroll, and then shouldAutoScroll, which decides by where
 * the row sits. onScroll reports header and ending state to scrollCallback.
 */
package com.renrazo.dravovik.lesson.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.renrazo.base.BaseApplication;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.audio.AudioPlaybackController;
import com.renrazo.dravovik.courses.widget.BubblePopupWindow;
import androidx.fragment.app.Fragment;
import com.ss.android.agilelogger.ALog;

import java.lang.ref.WeakReference;

public class LessonVideoListView extends ListView {
    /**
     * How long, in milliseconds, the list must stay idle after a user scroll before isIdleMode
     * returns true; scheduleAutoScroll waits the same 2000 ms, written as a literal.
     */
    private static final long DELAY_IDLE_SCROLL = 2000L;
    private static final String TAG = "LessonVideoListView";
    /**
     * Both sentinels are below any real currentTimeMillis value, so they cannot be mistaken for a
     * stored idle time.
     */
    private static final long TIME_IDLE_INFINITY = -1L;
    private static final long TIME_IDLE_LEAVE = 0L;
    private AutoScrollRunnable autoScrollTask;
    /**
     * Pixel line used in onScroll: the first row counts as scrolled out once its bottom is at or
     * above it. It is set in onFinishInflate as topOffset plus a second dimension.
     */
    public int bottomThreshold;
    private DoubleCheckRunnable doubleCheckTask;
    private BubblePopupWindow highlightPopup;
    private boolean isTouchDown;
    public ListScrollCallback scrollCallback;
    public long scrollIdleTimestamp;
    private int topHeightOffset;
    public int topOffset;
    /**
     * Index in the adapter data, not counting headers; with -1, shouldAutoScroll never scrolls.
     */
    public int curHighlightPosition;
    /**
     * Number of follow-up checks doubleCheckScroll has run; capped at 3 and reset to 0 whenever
     * needDoubleCheck is cleared.
     */
    private int doubleCheckCount;
    private boolean needDoubleCheck;
    /**
     * scrollState is the latest value passed to onScrollStateChanged and lastScrollState the one
     * before it; together they tell whether a fling started straight from idle.
     */
    public int lastScrollState;
    public int scrollState;
    /**
     * Time the last smooth scroll was started by checkAutoScroll; isScrollTimeValid blocks another
     * one within 200 ms of it.
     */
    private long lastSmoothScrollTime;

    /**
     * Last visible position saved when an automatic fling starts; when that fling ends, playback
     * resumes only if the list now shows rows past it, and is paused otherwise.
     */
    public int scrollAnchorPosition;
    /** The page the list is on. */
    public Fragment hostFragment;

    public LessonVideoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor starts in idle mode with no anchor and no highlight.
        this.scrollIdleTimestamp = TIME_IDLE_INFINITY;
        this.scrollAnchorPosition = -1;
        this.curHighlightPosition = -1;
    }

    public LessonVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollIdleTimestamp = TIME_IDLE_INFINITY;
        this.scrollAnchorPosition = -1;
        this.curHighlightPosition = -1;
    }


    public LessonVideoListView(Context context) {
        super(context);
        this.scrollIdleTimestamp = TIME_IDLE_INFINITY;
        this.scrollAnchorPosition = -1;
        this.curHighlightPosition = -1;
    }

    public void scheduleAutoScroll() {
        if (this.autoScrollTask == null) {
            this.autoScrollTask = new AutoScrollRunnable(this);
        }

        // Removing the task first means that repeated calls restart the 2000 ms wait instead of
        // queuing several runs of the same reused runnable.
        BaseApplication.sApplicationHandler.removeCallbacks(this.autoScrollTask);
        BaseApplication.sApplicationHandler.postDelayed(this.autoScrollTask, 2000L);
    }

    public void cancelAutoScroll() {
        if (this.autoScrollTask != null) {
            BaseApplication.sApplicationHandler.removeCallbacks(this.autoScrollTask);
            this.autoScrollTask = null;
        }

    }

    public void cancelDoubleCheck() {
        if (this.doubleCheckTask != null) {
            BaseApplication.sApplicationHandler.removeCallbacks(this.doubleCheckTask);
            this.doubleCheckTask = null;
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A reattached list starts idle, so a check right after attaching is not held back by an
        // old scroll time.
        this.scrollIdleTimestamp = TIME_IDLE_INFINITY;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.scrollIdleTimestamp = TIME_IDLE_INFINITY;
        // Pending tasks are removed on detach so they do not run against a detached list.
        this.cancelAutoScroll();
        this.cancelDoubleCheck();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While a finger is down, only a forced
        // check scrolls.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.isTouchDown = true;
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            this.isTouchDown = false;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // topOffset and getTopHeightOffset read the same dimension, once as a pixel offset and
        // once as a pixel size, so rounding can make them differ by a pixel.
        this.topOffset = this.getResources().getDimensionPixelOffset(R.dimen.hx);
        this.bottomThreshold = this.topOffset + this.getResources().getDimensionPixelOffset(R.dimen.i5);
        this.setOnScrollListener(this.getOnScrollListener());
    }


    private OnScrollListener getOnScrollListener() {
        return new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Every state change first hides the popup that the last shouldAutoScroll call
                // found showing.
                LessonVideoListView.this.dismissHighlightPopup();
                boolean autoFling = true;
                // 0, 1 and 2 are the AbsListView idle, touch-scroll and fling states.
                if (scrollState == 0) {
                    // an idle state right after a fling that started from idle means the fling was not user driven
                    if (LessonVideoListView.this.lastScrollState != 0 || LessonVideoListView.this.scrollState != 2) {
                        autoFling = false;
                    }

                    ALog.c(LessonVideoListView.TAG, "SCROLL_STATE_IDLE autoFling = " + autoFling);
                    LessonVideoListView.this.cancelDoubleCheck();
                    if (!autoFling) {
                        // After a user-driven stop, the idle time is stamped and an auto scroll is
                        // posted.
                        LessonVideoListView.this.scrollIdleTimestamp = System.currentTimeMillis();
                        LessonVideoListView.this.scheduleAutoScroll();
                    } else {
                        // After an automatic fling nothing is posted; the list counts as idle at
                        // once and playback follows the anchor test.
                        LessonVideoListView.this.scrollIdleTimestamp = LessonVideoListView.TIME_IDLE_INFINITY;
                        if (LessonVideoListView.this.getLastVisiblePosition() > LessonVideoListView.this.scrollAnchorPosition) {
                            LessonVideoListView.this.resumePlayback();
                        } else {
                            LessonVideoListView.this.pausePlayback();
                        }
                    }
                } else if (scrollState == 2) {
                    ALog.c(LessonVideoListView.TAG, "SCROLL_STATE_FLING");
                    LessonVideoListView.this.cancelAutoScroll();
                    // A fling counts as automatic only when the state just before it was idle;
                    // after touch scrolling it is user driven and marks the user as scrolling.
                    if (LessonVideoListView.this.scrollState != 0) {
                        autoFling = false;
                    }

                    if (!autoFling) {
                        LessonVideoListView.this.scrollIdleTimestamp = LessonVideoListView.TIME_IDLE_LEAVE;
                    } else {
                        LessonVideoListView.this.scrollAnchorPosition = LessonVideoListView.this.getLastVisiblePosition();
                    }
                } else {
                    ALog.c(LessonVideoListView.TAG, "SCROLL_STATE_TOUCH_SCROLL");
                    LessonVideoListView.this.cancelAutoScroll();
                    LessonVideoListView.this.scrollIdleTimestamp = LessonVideoListView.TIME_IDLE_LEAVE;
                }

                // The states shift only after both old values have been used above.
                LessonVideoListView.this.lastScrollState = LessonVideoListView.this.scrollState;
                LessonVideoListView.this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                LessonVideoListView.this.dismissHighlightPopup();
                if (LessonVideoListView.this.scrollCallback != null) {
                    LessonVideoListView listView = (LessonVideoListView) view;
                    View childAt;

                    // With the first row at the top, the header counts as out once its bottom is
                    // at or above bottomThreshold; when any other row is first, the header is out.
                    if (firstVisibleItem == 0) {
                        childAt = listView.getChildAt(0);
                        if (childAt != null && childAt.getBottom() <= LessonVideoListView.this.bottomThreshold) {
                            LessonVideoListView.this.scrollCallback.onHeaderScrolledOut(true);
                        } else {
                            LessonVideoListView.this.scrollCallback.onHeaderScrolledOut(false);
                        }
                    } else {
                        LessonVideoListView.this.scrollCallback.onHeaderScrolledOut(true);
                        // getCount includes headers and footers, so this is the position of the
                        // first footer; for example, a count of 20 with 1 footer gives 19, which
                        // is checked only while position 19 is on screen.
                        int lastItemPos = LessonVideoListView.this.getAdapter().getCount() - LessonVideoListView.this.getFooterViewsCount();
                        if (lastItemPos >= firstVisibleItem && lastItemPos <= firstVisibleItem + visibleItemCount - 1) {
                            childAt = LessonVideoListView.this.getChildAt(lastItemPos - firstVisibleItem);
                            if (childAt != null) {
                                // Reports 1 once that row's top has reached topOffset, and 0
                                // otherwise.
                                if (childAt.getTop() <= LessonVideoListView.this.topOffset) {
                                    LessonVideoListView.this.scrollCallback.onVideoEndingStateChanged(1);
                                } else {
                                    LessonVideoListView.this.scrollCallback.onVideoEndingStateChanged(0);
                                }
                            }
                        }
                    }
                }

            }
        };
    }

    // -1: no scroll since attach or auto fling ended, 0: user is scrolling, otherwise the time the list became idle
    private boolean isIdleMode() {
        if (this.scrollIdleTimestamp == TIME_IDLE_INFINITY) {
            return true;
        } else if (this.scrollIdleTimestamp == TIME_IDLE_LEAVE) {
            return false;
        } else {
            // Idle once at least 2000 ms have passed since the stamp; for example, with a stamp of
            // 10000 this is false at 11999 and true at 12000.
            return !(System.currentTimeMillis() - this.scrollIdleTimestamp < DELAY_IDLE_SCROLL);
        }
    }

    public void doubleCheckScroll() {
        ALog.c(TAG, "doubleCheckScroll mNeedDoubleCheck = " + this.needDoubleCheck + ", mDoubleCheckCounts = " + this.doubleCheckCount);
        // Allows up to 3 forced re-checks while a smooth scroll is pending; a forced check skips
        // the touch, idle and timing tests in checkAutoScroll.
        if (this.needDoubleCheck && this.doubleCheckCount < 3) {
            this.doubleCheckCount++;
            this.checkAutoScroll(true, true);
        } else {
            this.needDoubleCheck = false;
            this.doubleCheckCount = 0;
        }

    }

    public void checkAutoScroll(boolean forceAutoScroll, boolean skipIdleCheck) {
        // Without a callback no auto scroll happens, and the follow-up state is reset.
        if (this.scrollCallback == null) {
            this.needDoubleCheck = false;
            this.doubleCheckCount = 0;
        } else {
            // Any posted check is removed, so this call replaces it instead of adding to it.
            this.cancelAutoScroll();
            boolean isIdle = this.isIdleMode();
            boolean isValidScrollTime = this.isScrollTimeValid();
            ALog.c(TAG, "checkAutoScroll mIsTouchDown = " + this.isTouchDown + ", isIdleMode = " + isIdle + ", forceAutoScroll = " + forceAutoScroll + ", skipIdleCheck = " + skipIdleCheck + ", isValidScrollTime = " + isValidScrollTime);
            // With force, the touch, idle and 200 ms tests are skipped; otherwise all of them must
            // pass, and skipIdleCheck replaces only the idle test.
            if (forceAutoScroll || !this.isTouchDown && (skipIdleCheck | isIdle) && isValidScrollTime) {
                int headerViewsCount = this.getHeaderViewsCount();
                if (this.shouldAutoScroll(headerViewsCount, forceAutoScroll)) {
                    ALog.c(TAG, "start smoothScrollToPositionFromTop...");
                    this.dismissHighlightPopup();
                    // The time stamp and the flag are set before the scroll starts, so
                    // isScrollTimeValid blocks a second start for 200 ms and doubleCheckScroll
                    // knows a scroll is pending.
                    this.lastSmoothScrollTime = System.currentTimeMillis();
                    this.needDoubleCheck = true;
                    // Scrolls over 200 ms so that the highlighted row, shifted past the headers,
                    // ends getTopHeightOffset pixels from the top.
                    this.smoothScrollToPositionFromTop(this.curHighlightPosition + headerViewsCount, this.getTopHeightOffset(), 200);
                } else {
                    this.needDoubleCheck = false;
                    this.doubleCheckCount = 0;
                }

            } else {
                this.needDoubleCheck = false;
                this.doubleCheckCount = 0;
            }
        }
    }

    private boolean shouldAutoScroll(int headerCount, boolean force) {
        // For example, highlight 3 with 1 header gives list position 4.
        int curRealPosition = this.curHighlightPosition + headerCount;
        int firstVisiblePosition = this.getFirstVisiblePosition();
        int lastVisiblePosition = this.getLastVisiblePosition();
        ALog.c(TAG, "shouldAutoScroll mCurHighlightPosition = " + this.curHighlightPosition + ", curRealPosition = " + curRealPosition + ", firstVisiblePosition = " + firstVisiblePosition + ", lastVisiblePosition = " + lastVisiblePosition);
        if (this.curHighlightPosition == -1) {
            return false;
        } else {
            // Stored before the position tests so that dismissHighlightPopup can later hide a
            // popup showing in a visible row; it is null when none is showing.
            this.highlightPopup = this.findPopupWindow(firstVisiblePosition, lastVisiblePosition);
            if (force) {
                return true;
            } else if (curRealPosition < firstVisiblePosition) {
                return false;
            } else if (curRealPosition > lastVisiblePosition) {
                // Below the visible rows, the list scrolls only to the row right after the last
                // visible one; with last visible 9, position 10 scrolls and 11 does not.
                return curRealPosition - 1 == lastVisiblePosition;
            } else if (this.scrollCallback != null && this.scrollCallback.getVideoEndingState() == 1) {
                return false;
            } else {
                // getChildAt takes an index among the rows on screen, so the position is made
                // relative to the first visible row.
                View childAt = this.getChildAt(curRealPosition - firstVisiblePosition);
                if (childAt != null) {
                    int childTop = childAt.getTop();
                    // Scrolls only when the row is not already exactly at the target offset.
                    boolean shouldScroll = childTop != this.getTopHeightOffset();
                    ALog.c(TAG, "childTop = " + childTop + ", topHeightOffset = " + this.getTopHeightOffset() + ", showScroll = " + shouldScroll);
                    return shouldScroll;
                } else {
                    return false;
                }
            }
        }
    }

    public void resumePlayback() {
        // Playback is controlled through the hosting Context only when it implements
        // AudioPlaybackController; otherwise nothing happens.
        if (this.getContext() instanceof AudioPlaybackController) {
            ((AudioPlaybackController)this.getContext()).resumePlayback();
        }

    }

    public void pausePlayback() {
        if (this.getContext() instanceof AudioPlaybackController) {
            ((AudioPlaybackController)this.getContext()).pausePlayback();
        }

    }

    private BubblePopupWindow findPopupWindow(int firstVisiblePosition, int lastVisiblePosition) {
        // Walks the rows on screen and returns the first sentence row whose popup is showing.
        for(int i = 0; i < lastVisiblePosition - firstVisiblePosition + 1; ++i) {
            View childAt = this.getChildAt(i);
            if (childAt != null && childAt instanceof LessonVideoSentenceItem) {
                LessonVideoSentenceItem sentenceView = (LessonVideoSentenceItem)childAt;
                if (sentenceView.getSentenceTextView() != null) {
                    BubblePopupWindow popupWindow = sentenceView.getSentenceTextView().getBubblePopupWindow();
                    if (popupWindow != null && popupWindow.isPopupShowing()) {
                        return popupWindow;
                    }
                }
            }
        }

        return null;
    }

    private boolean isScrollTimeValid() {
        // Strictly more than 200 ms, the duration of the smooth scroll started in checkAutoScroll.
        return System.currentTimeMillis() - this.lastSmoothScrollTime > 200L;
    }

    public void dismissHighlightPopup() {
        if (this.highlightPopup != null && this.highlightPopup.isPopupShowing()) {
            this.highlightPopup.dismissPopup();
        }

    }

    /** The highlighted row (without the headers), as ScrollToPositionTask reads it. */
    public int getSelectedPosition() {
        return this.curHighlightPosition;
    }

    /** Sets the highlighted row (without the headers); -1: none. */
    public void setSelectedPosition(int position) {
        this.curHighlightPosition = position;
    }

    public int getTopHeightOffset() {
        // Read lazily, and only once a callback is set; a stored value of 0 is read again on the
        // next call.
        if (this.topHeightOffset == 0 && this.scrollCallback != null) {
            this.topHeightOffset = this.getResources().getDimensionPixelSize(R.dimen.hx);
        }

        return this.topHeightOffset;
    }

    private static class AutoScrollRunnable implements Runnable {
        /**
         * A weak reference, so a posted task does not keep the list in memory.
         */
        private WeakReference<LessonVideoListView> viewRef;

        public AutoScrollRunnable(LessonVideoListView view) {
            if (view != null) {
                this.viewRef = new WeakReference<>(view);
            }

        }

        @Override
        public void run() {
            if (this.viewRef != null) {
                try {
                    LessonVideoListView view = this.viewRef.get();
                    // skipIdleCheck is true because the post delay itself
                    // serves as the idle wait.
                    if (view != null && view.getVisibility() == View.VISIBLE && view.scrollCallback != null && !view.scrollCallback.isAutoScrollPaused()) {
                        // Also skipped when the list is not VISIBLE, has no callback, or the
                        // callback reports auto scroll paused; any Throwable from the check is
                        // caught and dropped.
                        view.checkAutoScroll(false, true);
                    }
                } catch (Throwable ignored) {
                }
            }

        }
    }

    private static class DoubleCheckRunnable implements Runnable {
        private WeakReference<LessonVideoListView> viewRef;

        private DoubleCheckRunnable() {
        }

        @Override
        public void run() {
            if (this.viewRef != null) {
                try {
                    LessonVideoListView view = this.viewRef.get();
                    if (view != null && view.getVisibility() == View.VISIBLE) {
                        ALog.c(LessonVideoListView.TAG, "SmoothScrollNotCallBackIdleRunnable run");
                        // Runs the next follow-up check for a pending smooth scroll.
                        view.doubleCheckScroll();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
