/*
 * Keeps a manuscript list scrolled so the highlighted sentence stays in view, without fighting the
 * user's own scrolling. The listener from getOnScrollListener records the last two scroll states
 * and an idle timestamp. After a user scroll settles, it posts a delayed re-check. After an
 * automatic smooth scroll settles, it pauses or resumes audio and re-checks up to three times.
 * checkAutoScroll combines touch state, isIdleMode, isValidScrollTime and shouldAutoScroll to
 * decide whether to smooth-scroll the highlight just below the toolbar. Two weakly referenced
 * runnables on DravovikApplication.mainHandler drive the delayed checks, and detaching cancels
 * both.
 */
package com.renrazo.dravovik.lesson.step.manuscript;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.bytedance.common.utility.m;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.util.StatusBarUtil;
import com.renrazo.dravovik.DravovikApplication;
import com.renrazo.dravovik.audio.AudioController;
import com.renrazo.dravovik.audio.R;
import com.renrazo.dravovik.lesson.widget.BubblePopupWindow;
import com.renrazo.dravovik.lesson.widget.SentenceTextView;
import com.ss.android.agilelogger.ALog;

import java.lang.ref.WeakReference;

public class LessonManuscriptListView extends ListView {
    /**
     * Most methods below start with the same guard. When PatchProxy.isSupport reports a redirect
     * for that method, the call goes through PatchProxy.accessDispatch and the rest of the body is
     * skipped.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Kept from the constructor for StatusBarUtil and m.b.
     */
    private Context context;
    /**
     * Created lazily by getOnScrollListener and reused, so every caller gets the same instance.
     */
    private AbsListView.OnScrollListener scrollListener;
    /**
     * The scroll state before scrollState. Together they let the listener see a three-step
     * sequence such as IDLE then FLING then IDLE.
     */
    private int lastScrollState = 0;
    private int scrollState = 0;
    /**
     * -1 means idle for a long time, so isIdleMode is true. 0 means the user is scrolling, so
     * isIdleMode is false. Any other value is the time in milliseconds when a user scroll came to
     * rest.
     */
    private long idleStartTime = -1;
    /**
     * True between ACTION_DOWN and ACTION_UP/CANCEL. It blocks non-forced auto scrolls while a
     * finger is on the list.
     */
    private boolean touchDown = false;
    /**
     * 0 means not computed yet; see getToolBarBottom.
     */
    private int toolBarBottom = 0;
    /**
     * The popup found by the last shouldAutoScroll call. Only this one is closed by dismissPopup.
     */
    private BubblePopupWindow bubblePopup = null;
    /**
     * The last visible position recorded when a fling started straight from idle. The idle handler
     * compares against it.
     */
    private int lastFlingPosition = -1;
    /**
     * Adapter index of the highlighted sentence, not counting header views. -1 means nothing is
     * highlighted, and auto scrolling is then refused.
     */
    private int curHighlightPosition = -1;
    /**
     * Assigned from outside. While it is null, checkAutoScroll only resets the double-check state.
     */
    public ManuscriptAdapter adapter = null;
    /**
     * Set when checkAutoScroll starts a smooth scroll, so the following idle event re-checks the
     * position. doubleCheckCount caps those re-checks at three.
     */
    private boolean needDoubleCheck = false;
    private int doubleCheckCount = 0;
    /**
     * Start time of the last auto scroll. isValidScrollTime blocks a new non-forced one within 500
     * ms of it.
     */
    private long lastSmoothScrollTime = 0;

    public LessonManuscriptListView(Context context) {
        super(context);
        this.context = context;
    }

    public LessonManuscriptListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LessonManuscriptListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Callers pass the adapter index. Header views are added later in shouldAutoScroll and
     * checkAutoScroll.
     */
    public void setCurHighlightPosition(int curHighlightPosition) {
        this.curHighlightPosition = curHighlightPosition;
    }

    private void scheduleDoubleCheck() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 15290, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 15290, new Class[0], Void.TYPE);
            return;
        }
        // Removing before posting leaves at most one pending check. Each new settle restarts the
        // 3000 ms wait, which matches the isIdleMode threshold.
        if (doubleCheckRunnable == null) {
            doubleCheckRunnable = new DoubleCheckRunnable(this);
        }
        DravovikApplication.mainHandler.removeCallbacks(doubleCheckRunnable);
        DravovikApplication.mainHandler.postDelayed(doubleCheckRunnable, 3000);
    }

    private void cancelDoubleCheck() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 15291, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 15291, new Class[0], Void.TYPE);
            return;
        }
        // Nulling the reference means the next schedule creates a fresh runnable.
        if (doubleCheckRunnable != null) {
            DravovikApplication.mainHandler.removeCallbacks(doubleCheckRunnable);
            doubleCheckRunnable = null;
        }
    }

    private DoubleCheckRunnable doubleCheckRunnable;

    private void scheduleIdleCheck() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 15292, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 15292, new Class[0], Void.TYPE);
            return;
        }
        // Fallback after an auto scroll. If no IDLE state arrives within 500 ms, the same length
        // as the smooth scroll, this runnable still calls doubleCheckScroll.
        if (idleRunnable == null) {
            idleRunnable = new SmoothScrollIdleRunnable(this);
        }
        DravovikApplication.mainHandler.removeCallbacks(idleRunnable);
        DravovikApplication.mainHandler.postDelayed(idleRunnable, 500);
    }

    private void cancelIdleCheck() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 15293, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 15293, new Class[0], Void.TYPE);
            return;
        }
        if (idleRunnable != null) {
            DravovikApplication.mainHandler.removeCallbacks(idleRunnable);
            idleRunnable = null;
        }
    }

    private SmoothScrollIdleRunnable idleRunnable;

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 15294, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 15294, new Class[0], Void.TYPE);
            return;
        }
        super.onAttachedToWindow();
        // Starting at -1 makes isIdleMode true right away, so a fresh view can auto scroll before
        // any user scroll.
        idleStartTime = -1;
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 15295, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 15295, new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
        idleStartTime = -1;
        // Both runnables are posted on a shared handler, so they are removed here to stop checks
        // from running for a detached view.
        cancelDoubleCheck();
        cancelIdleCheck();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, redirect, false, 15296, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, redirect, false, 15296, new Class[]{MotionEvent.class}, Boolean.TYPE);
        }
        // Updated before super dispatches the event, so any scroll callback fired by this event
        // already sees the new touch state.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDown = true;
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            touchDown = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 15297, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 15297, new Class[0], Void.TYPE);
            return;
        }
        super.onFinishInflate();
    }

    private AbsListView.OnScrollListener createScrollListener() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 15298, new Class[0], AbsListView.OnScrollListener.class)) {
            return (AbsListView.OnScrollListener) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 15298, new Class[0], AbsListView.OnScrollListener.class);
        }
        return new AbsListView.OnScrollListener() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (PatchProxy.isSupport(new Object[]{absListView, new Integer(scrollState)}, this, redirect, false, 15310, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{absListView, new Integer(scrollState)}, this, redirect, false, 15310, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Every state change closes the cached popup, because it would no longer line up
                // with its sentence.
                dismissPopup();
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // IDLE reached from a FLING that itself began at IDLE has no touch scroll in
                    // it. The code treats this as the end of its own smooth scroll rather than a
                    // user gesture.
                    final boolean autoFling = lastScrollState == OnScrollListener.SCROLL_STATE_IDLE && LessonManuscriptListView.this.scrollState == OnScrollListener.SCROLL_STATE_FLING;
                    ALog.b("LessonManuscript", "SCROLL_STATE_IDLE autoFling = " + autoFling);
                    // Idle has been reported, so the 500 ms fallback is no longer needed.
                    cancelIdleCheck();
                    if (!autoFling) {
                        // After a user scroll, auto scrolling waits: isIdleMode stays false for
                        // 3000 ms, and the double check fires at the same point with the idle test
                        // skipped.
                        idleStartTime = System.currentTimeMillis();
                        scheduleDoubleCheck();
                    } else {
                        idleStartTime = -1;
                        // If the list ended past the last visible position it had when the
                        // automatic fling began, audio is paused. Otherwise it is resumed. For
                        // example, lastFlingPosition 7 and last visible 9 pauses.
                        if (getLastVisiblePosition() > lastFlingPosition) {
                            pauseAudio();
                        } else {
                            resumeAudio();
                        }
                        // Re-checks where the highlight ended up, forcing another scroll if needed
                        // while doubleCheckCount stays below three.
                        doubleCheckScroll();
                    }
                } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    ALog.b("LessonManuscript", "SCROLL_STATE_FLING");
                    cancelDoubleCheck();
                    // A fling straight from idle is treated as automatic. A fling after touch
                    // scrolling is a user gesture and keeps auto scrolling suspended.
                    final boolean autoFling2 = LessonManuscriptListView.this.scrollState == OnScrollListener.SCROLL_STATE_IDLE;
                    if (!autoFling2) {
                        idleStartTime = 0;
                    } else {
                        lastFlingPosition = LessonManuscriptListView.this.getLastVisiblePosition();
                    }
                } else {
                    /*SCROLL_STATE_TOUCH_SCROLL*/
                    ALog.b("LessonManuscript", "SCROLL_STATE_TOUCH_SCROLL");
                    cancelDoubleCheck();
                    idleStartTime = 0;
                }
                // The states shift only after the branches above, which read the old values.
                lastScrollState = LessonManuscriptListView.this.scrollState;
                LessonManuscriptListView.this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (PatchProxy.isSupport(new Object[]{absListView, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, redirect, false, 15311, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{absListView, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, redirect, false, 15311, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Any movement closes the cached popup.
                dismissPopup();
            }
        };
    }

    private boolean isIdleMode() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 15299, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 15299, new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (idleStartTime == -1) {
            /* 长时间  */
            return true;
        } else if (idleStartTime == 0) {
            return false;
        } else {
            // Example: a scroll settles at 10000 ms. A check at 12500 gives 2500, so not idle; a
            // check at 13000 or later is idle.
            return System.currentTimeMillis() - idleStartTime >= 3000;
        }
    }

    /**
     * Runs when an automatic scroll settles or the 500 ms fallback fires. With needDoubleCheck
     * set, each call forces another check. The count goes 1, 2, 3, and the fourth call resets the
     * state, so at most three corrective scrolls follow one auto scroll.
     */
    public void doubleCheckScroll() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 15300, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 15300, new Class[0], Void.TYPE);
            return;
        }
        ALog.b("LessonManuscript", "doubleCheckScroll mNeedDoubleCheck = " + needDoubleCheck + ", mDoubleCheckCounts = " + doubleCheckCount);
        if (needDoubleCheck && doubleCheckCount < 3) {
            doubleCheckCount++;
            // Passes true for both flags, so touch state, idle mode and the 500 ms spacing are all
            // bypassed.
            checkAutoScroll(true, true);
        } else {
            needDoubleCheck = false;
            doubleCheckCount = 0;
        }
    }

    /**
     * forceAutoScroll skips every gate except shouldAutoScroll. Otherwise a scroll needs no finger
     * down, idle mode or skipIdleCheck, and more than 500 ms since the last auto scroll. The &&
     * terms bind before ||.
     */
    public void checkAutoScroll(boolean forceAutoScroll, boolean skipIdleCheck) {
        if (PatchProxy.isSupport(new Object[]{new Byte(forceAutoScroll ? (byte) 1 : (byte) 0), new Byte(skipIdleCheck ? (byte) 1 : (byte) 0)}, this, redirect, false, 15301, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(forceAutoScroll ? (byte) 1 : (byte) 0), new Byte(skipIdleCheck ? (byte) 1 : (byte) 0)}, this, redirect, false, 15301, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (adapter == null) {
            needDoubleCheck = false;
            doubleCheckCount = 0;
            return;
        }
        // Any pending delayed check is dropped, because this call makes the decision now.
        cancelDoubleCheck();
        final boolean idleMode = isIdleMode();
        final boolean validScrollTime = isValidScrollTime();
        final int bottomLimit = adapter.getBottomLimit();
        final boolean adapterReady = adapter.isReady();
        ALog.b("LessonManuscript", "checkAutoScroll mIsTouchDown = " + touchDown + ", isIdleMode = " + idleMode + ", forceAutoScroll = " + forceAutoScroll + ", skipIdleCheck = " + skipIdleCheck + ", isValidScrollTime = " + validScrollTime);
        if (forceAutoScroll || !touchDown && (idleMode || skipIdleCheck) && validScrollTime) {
            final int headerCount = getHeaderViewsCount();
            if (shouldAutoScroll(headerCount, bottomLimit, adapterReady, forceAutoScroll)) {
                ALog.b("LessonManuscript", "start smoothScrollToPositionFromTop");
                dismissPopup();
                // Recording the time and setting needDoubleCheck before starting the scroll lets
                // the listener's IDLE handler and the fallback runnable treat the scroll as
                // automatic.
                lastSmoothScrollTime = System.currentTimeMillis();
                needDoubleCheck = true;
                // Puts the highlighted row's top getToolBarBottom() pixels below the list top over
                // 500 ms. The header count converts the adapter index to a list position.
                smoothScrollToPositionFromTop(curHighlightPosition + headerCount, getToolBarBottom(), 500);
                scheduleIdleCheck();
                return;
            }
        }
        // Reached whenever no scroll was started, which ends any chain of double checks.
        needDoubleCheck = false;
        doubleCheckCount = 0;
    }

    /**
     * The third argument is called with adapter.isReady() from checkAutoScroll. Only together with
     * a non-zero bottomLimit does it switch the bottom bound to the adapter's limit.
     */
    private boolean shouldAutoScroll(int headerCount, int bottomLimit, boolean adapterLoading, boolean forceAutoScroll) {
        if (PatchProxy.isSupport(new Object[]{new Integer(headerCount), new Integer(bottomLimit), new Byte(adapterLoading ? (byte) 1 : (byte) 0), new Byte(forceAutoScroll ? (byte) 1 : (byte) 0)}, this, redirect, false, 15302, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(headerCount), new Integer(bottomLimit), new Byte(adapterLoading ? (byte) 1 : (byte) 0), new Byte(forceAutoScroll ? (byte) 1 : (byte) 0)}, this, redirect, false, 15302, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Example: highlight 4 with one header gives list position 5.
        final int curRealPosition = curHighlightPosition + headerCount;
        final int firstVisiblePosition = getFirstVisiblePosition();
        final int lastVisiblePosition = getLastVisiblePosition();
        ALog.b("LessonManuscript", "shouldAutoScroll mCurHighlightPosition = " + curHighlightPosition + ", curRealPosition = " + curRealPosition + ", firstVisiblePosition = " + firstVisiblePosition + ", lastVisiblePosition = " + lastVisiblePosition);
        if (curHighlightPosition == -1) {
            return false;
        }
        // Cached so dismissPopup can close it before and during the scroll.
        bubblePopup = findShowingPopup(firstVisiblePosition, lastVisiblePosition);
        if (curRealPosition < firstVisiblePosition) {
            if (forceAutoScroll) {
                return true;
            }
            return false;
        } else if (curRealPosition > lastVisiblePosition) {
            if (forceAutoScroll) {
                return true;
            }
            // A non-forced scroll follows the highlight down only when it is the row just below
            // the screen. For example, last visible 7 and position 8 scrolls, but 9 does not.
            if (curRealPosition - 1 == lastVisiblePosition) {
                return true;
            }
            return false;
        } else if (forceAutoScroll && curRealPosition == firstVisiblePosition) {
            return true;
        } else {
            // Children are indexed from the first visible row, so position 5 with first visible 3
            // is child 2.
            final View v = getChildAt(curRealPosition - firstVisiblePosition);
            int[] position = new int[2];
            int top;
            int bottom;
            // When the row has a sentence view, only that text is measured, not the whole row.
            if (v instanceof ManuscriptItemBinder && ((ManuscriptItemBinder) v).getSentenceView() != null) {
                final ManuscriptItemBinder binderBase = ((ManuscriptItemBinder) v);
                SentenceTextView sentenceTextView = binderBase.getSentenceView();
                sentenceTextView.getLocationOnScreen(position);
                top = position[1];
                bottom = position[1] + sentenceTextView.getMeasuredHeight();
            } else {
                v.getLocationOnScreen(position);
                top = position[1];
                bottom = position[1] + v.getMeasuredHeight();
            }
            int screenHeight = 0;
            if (adapterLoading && bottomLimit != 0) {
                final int i = top;
                final int toolBarBottom = getToolBarBottom();
                // Example: toolbar bottom 200 and a sentence top of 150 means it is hidden under
                // the bar, so the list scrolls. A bottom below bottomLimit also triggers a scroll.
                boolean b = i < toolBarBottom || bottom > bottomLimit;
                ALog.b("LessonManuscript", "childTop = " + top + ", childBottom = " + bottom + ", showScroll = " + b);
                return b;
            }
            // Without a ready adapter and a non-zero limit, the bottom bound is the value from
            // m.b(context).
            screenHeight = m.b(context);
            final int childTop = top;
            final int toolBarBottom2 = getToolBarBottom();
            boolean b2 = childTop < toolBarBottom2 || bottom > screenHeight;
            ALog.b("LessonManuscript", "childTop = " + top + ", childBottom = " + bottom + ", showScroll = " + b2);
            return b2;
        }
    }

    public int getToolBarBottom() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 15303, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 15303, new Class[0], Integer.TYPE)).intValue();
        }
        // Cached after the first non-zero result: the title bar dimension plus the status bar
        // height, in pixels.
        if (toolBarBottom == 0) {
            toolBarBottom = getResources().getDimensionPixelSize(R.dimen.title_bar_height) + StatusBarUtil.getStatusBarHeight(context);
        }
        return toolBarBottom;
    }

    private void pauseAudio() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 15304, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 15304, new Class[0], Void.TYPE);
            return;
        }
        // Audio is controlled only when the view's context implements AudioController; otherwise
        // nothing happens.
        if (getContext() instanceof AudioController) {
            ((AudioController) getContext()).pauseAudio();
        }
    }

    private void resumeAudio() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 15305, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 15305, new Class[0], Void.TYPE);
            return;
        }
        if (getContext() instanceof AudioController) {
            ((AudioController) getContext()).resumeAudio();
        }
    }

    private BubblePopupWindow findShowingPopup(int first, int last) {
        if (PatchProxy.isSupport(new Object[]{new Integer(first), new Integer(last)}, this, redirect, false, 15306, new Class[]{Integer.TYPE, Integer.TYPE}, BubblePopupWindow.class)) {
            return (BubblePopupWindow) PatchProxy.accessDispatch(new Object[]{new Integer(first), new Integer(last)}, this, redirect, false, 15306, new Class[]{Integer.TYPE, Integer.TYPE}, BubblePopupWindow.class);
        }
        // count equals the number of visible children, so child indices 0 to count-1 cover the
        // visible rows. The first popup found showing is returned.
        int count = last - first + 1;
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            if (v instanceof ManuscriptItemBinder) {
                ManuscriptItemBinder binderBase = ((ManuscriptItemBinder) v);
                if (binderBase.getSentenceView() != null) {
                    BubblePopupWindow popup = binderBase.getSentenceView().getBubblePopupWindow();
                    if (popup != null && popup.isPopupShowing()) {
                        return popup;
                    }
                }
            }
        }
        return null;
    }

    private boolean isValidScrollTime() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 15307, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 15307, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // lastSmoothScrollTime starts at 0, so the first check always passes.
        return (System.currentTimeMillis() - lastSmoothScrollTime) > 500;
    }

    private void dismissPopup() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 15308, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 15308, new Class[0], Void.TYPE);
            return;
        }
        if (bubblePopup != null && bubblePopup.isPopupShowing()) {
            bubblePopup.dismissPopup();
        }
    }

    /**
     * Holds the list weakly so a pending post on the shared handler does not keep the view alive.
     */
    private static class DoubleCheckRunnable implements Runnable {
        public static ChangeQuickRedirect redirect;

        private WeakReference<LessonManuscriptListView> viewRef = null;

        public DoubleCheckRunnable(LessonManuscriptListView listView) {
            if (listView != null) {
                viewRef = new WeakReference<>(listView);
            }
        }

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, redirect, false, 15312, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, redirect, false, 15312, new Class[0], Void.TYPE);
                return;
            }
            if (viewRef != null) {
                try {
                    LessonManuscriptListView listView = viewRef.get();
                    // Runs only for a visible list whose adapter is not scroll-locked. It skips
                    // the idle test but still respects touch state and the 500 ms spacing. Any
                    // Throwable is caught and printed.
                    if (listView != null && listView.getVisibility() == VISIBLE && !listView.adapter.isScrollLocked()) {
                        listView.checkAutoScroll(false, true);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fallback for a smooth scroll whose IDLE callback does not arrive within 500 ms. It continues
     * the double-check chain directly.
     */
    private static class SmoothScrollIdleRunnable implements Runnable {
        public static ChangeQuickRedirect redirect;

        private WeakReference<LessonManuscriptListView> viewRef = null;

        public SmoothScrollIdleRunnable(LessonManuscriptListView listView) {
            if (listView != null) {
                viewRef = new WeakReference<>(listView);
            }
        }

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, redirect, false, 15313, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, redirect, false, 15313, new Class[0], Void.TYPE);
                return;
            }
            if (viewRef != null) {
                try {
                    LessonManuscriptListView listView = viewRef.get();
                    if (listView != null && listView.getVisibility() == VISIBLE) {
                        ALog.b("LessonManuscript", "SmoothScrollNotCallBackIdleRunnable run");
                        listView.doubleCheckScroll();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Nothing in this class registers the listener. The owner must attach it to the list, or the
     * scroll-state tracking above never runs.
     */
    public AbsListView.OnScrollListener getOnScrollListener() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 15309, new Class[0], AbsListView.OnScrollListener.class)) {
            return (AbsListView.OnScrollListener) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 15309, new Class[0], AbsListView.OnScrollListener.class);
        }
        if (scrollListener == null) {
            scrollListener = createScrollListener();
        }
        return scrollListener;
    }
}
