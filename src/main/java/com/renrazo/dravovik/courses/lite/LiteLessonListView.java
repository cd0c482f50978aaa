/*
 * Keeps the highlighted row of a lesson list in view by auto-scrolling a ListView, holding off
 * while the user scrolls. The scroll listener records the last two scroll states and a timestamp:
 * a user scroll blocks unforced auto-scroll and its end schedules a check 3 s later, while the end
 * of a programmatic smooth scroll pauses or resumes audio and re-checks. checkAutoScroll asks
 * shouldAutoScroll whether the highlight at highlightPosition lies outside the band between the
 * toolbar and the lower bound, and if so smooth-scrolls it under the toolbar over 500 ms. Each
 * such scroll schedules a follow-up check 500 ms later, and both delayed runnables run on the
 * application handler and are cancelled on detach.
 */
package com.renrazo.dravovik.courses.lite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

import com.bytedance.common.utility.UIUtils;
import com.renrazo.base.BaseApplication;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.audio.AudioPlaybackController;
import com.renrazo.dravovik.courses.detailnew.LessonLiteDetailFragment;
import com.renrazo.dravovik.courses.widget.BubblePopupWindow;
import com.renrazo.dravovik.courses.widget.SentenceTextView;
import com.renrazo.base.statusbar.StatusBarUtils;
import com.ss.android.agilelogger.ALog;

import java.lang.ref.WeakReference;

public class LiteLessonListView extends ListView {
    public LessonLiteDetailFragment fragment;
    /**
     * -1 means no user scroll to wait for, 0 means a user scroll is in progress, and any other
     * value is the time a user scroll ended; isIdleState reads these three cases.
     */
    public long lastScrollTime = -1;
    /**
     * Last visible position saved when a fling starts straight from idle; compared when that fling
     * ends to choose pause or resume.
     */
    public int savedLastVisiblePosition = -1;
    /**
     * scrollState and prevScrollState are the listener's two most recent states, shifted after
     * each state change is handled.
     */
    public int scrollState;
    public int prevScrollState;
    private boolean isTouchDown;
    /**
     * Start time of the last auto smooth scroll; isScrollTimeValid blocks unforced checks for 500
     * ms after it.
     */
    private long lastSmoothScrollTime;
    private AbsListView.OnScrollListener scrollListener;
    /**
     * Highlighted item index without header views; -1 means nothing is highlighted and disables
     * auto-scroll.
     */
    private int highlightPosition = -1;
    private int cachedToolBarBottom;
    /**
     * Showing popup found among the visible rows by the last shouldAutoScroll call, dismissed when
     * the list scrolls.
     */
    private BubblePopupWindow highlightPopup;
    private AutoScrollRunnable autoScrollRunnable;
    private DoubleCheckRunnable doubleCheckRunnable;
    /**
     * needDoubleCheck is set when an auto scroll starts; doubleCheckCount counts the forced
     * re-checks that follow and stops them after three.
     */
    private boolean needDoubleCheck;
    private int doubleCheckCount;
    private Context context;

    public LiteLessonListView(Context context) {
        super(context);
        this.context = context;
    }

    public LiteLessonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LiteLessonListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setCurHighlightPosition(int position) {
        highlightPosition = position;
    }

    /**
     * Restarts a 3 s timer: a pending run is removed first, so only the latest call fires.
     */
    public void postAutoScroll() {
        if (autoScrollRunnable == null) {
            autoScrollRunnable = new AutoScrollRunnable(this);
        }
        BaseApplication.sApplicationHandler.removeCallbacks(autoScrollRunnable);
        BaseApplication.sApplicationHandler.postDelayed(autoScrollRunnable, 3000L);
    }

    public void cancelAutoScroll() {
        if (autoScrollRunnable != null) {
            BaseApplication.sApplicationHandler.removeCallbacks(autoScrollRunnable);
            autoScrollRunnable = null;
        }
    }

    /**
     * 500 ms matches the smooth scroll duration in checkAutoScroll, so the check runs about when
     * that scroll should end.
     */
    private void postDoubleCheck() {
        if (doubleCheckRunnable == null) {
            doubleCheckRunnable = new DoubleCheckRunnable(this);
        }
        BaseApplication.sApplicationHandler.removeCallbacks(doubleCheckRunnable);
        BaseApplication.sApplicationHandler.postDelayed(doubleCheckRunnable, 500L);
    }

    public void cancelDoubleCheck() {
        if (doubleCheckRunnable != null) {
            BaseApplication.sApplicationHandler.removeCallbacks(doubleCheckRunnable);
            doubleCheckRunnable = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reset to -1 so a re-attached list counts as idle.
        lastScrollTime = -1L;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lastScrollTime = -1L;
        // Both delayed runnables are removed so neither runs for a detached view.
        cancelAutoScroll();
        cancelDoubleCheck();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // isTouchDown blocks unforced auto-scrolls in checkAutoScroll while a finger is on the
        // list.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isTouchDown = true;
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            isTouchDown = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Only built here; this class does not register it, and getOnScrollListener hands it out.
        scrollListener = createScrollListener();
    }

    private AbsListView.OnScrollListener createScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                dismissHighlightPopup();
                // Uses the states recorded before this event: idle followed directly by fling,
                // with no touch scroll between, is how a programmatic smooth scroll reports, while
                // a user fling passes through touch scroll. An auto scroll goes IDLE, FLING, IDLE,
                // so at the last event prev is IDLE and current is FLING.
                boolean autoFling = (LiteLessonListView.this.prevScrollState == SCROLL_STATE_IDLE &&
                        LiteLessonListView.this.scrollState == SCROLL_STATE_FLING);
                if (scrollState == SCROLL_STATE_IDLE) {
                    ALog.c("liteLesson", "SCROLL_STATE_IDLE autoFling = " + autoFling);
                    cancelDoubleCheck();
                    // A user scroll just ended: stamp the time and wait 3 s before auto-scrolling
                    // again.
                    if (!autoFling) {
                        lastScrollTime = System.currentTimeMillis();
                        postAutoScroll();
                    } else {
                        // An auto scroll ended: if the last visible row is past the one saved when
                        // it started, audio is paused, otherwise resumed, then doubleCheckScroll
                        // runs here in place of the double check cancelled above.
                        lastScrollTime = -1;
                        if (getLastVisiblePosition() > savedLastVisiblePosition) {
                            pauseAudio();
                        } else {
                            resumeAudio();
                        }
                        doubleCheckScroll();
                    }
                } else if (scrollState == SCROLL_STATE_FLING) {
                    ALog.c("liteLesson", "SCROLL_STATE_FLING");
                    cancelAutoScroll();
                    // A fling straight from idle is an auto scroll, so its starting last visible
                    // row is saved; a fling after touch scroll is the user's, so lastScrollTime is
                    // marked busy.
                    if (LiteLessonListView.this.scrollState == SCROLL_STATE_IDLE) {
                        savedLastVisiblePosition = getLastVisiblePosition();
                    } else {
                        lastScrollTime = 0;
                    }
                } else {
                    ALog.c("liteLesson", "SCROLL_STATE_TOUCH_SCROLL");
                    cancelAutoScroll();
                    lastScrollTime = 0;
                }
                LiteLessonListView.this.prevScrollState = LiteLessonListView.this.scrollState;
                LiteLessonListView.this.scrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                dismissHighlightPopup();
            }

        };
    }

    /**
     * A user scroll that ended 2 s ago gives false; 3 s or more gives true.
     */
    private boolean isIdleState() {
        if (lastScrollTime == -1)
            return true;
        if (lastScrollTime == 0)
            return false;
        return System.currentTimeMillis() - lastScrollTime >= 3000;
    }

    /**
     * Runs up to three forced re-checks after an auto scroll, each of which may scroll again; when
     * the count reaches 3 or a check does not scroll, the state resets.
     */
    public void doubleCheckScroll() {
        ALog.c("liteLesson", "doubleCheckScroll mNeedDoubleCheck = " + needDoubleCheck + ", mDoubleCheckCounts = " + doubleCheckCount);
        if (needDoubleCheck && doubleCheckCount < 3) {
            doubleCheckCount++;
            checkAutoScroll(true, true);
        } else {
            needDoubleCheck = false;
            doubleCheckCount = 0;
        }
    }

    /**
     * forceScroll skips the touch, idle and timing tests and lets shouldAutoScroll accept an
     * off-screen highlight; isFromFling skips only the idle test. Without a fragment the retry
     * state is cleared and nothing else happens.
     */
    public void checkAutoScroll(boolean forceScroll, boolean isFromFling) {
        if (fragment == null) {
            needDoubleCheck = false;
            doubleCheckCount = 0;
            return;
        }
        cancelAutoScroll();
        boolean isIdleState = isIdleState();
        boolean isTimeValid = isScrollTimeValid();
        int highlightSentenceCount = fragment.getStartPlayingAnimation();
        boolean isShowEndDialog = fragment.refreshViews();
        ALog.c("liteLesson", "checkAutoScroll mIsTouchDown = " + isTouchDown + ", isIdleMode = " + isIdleState + ", forceAutoScroll = " + forceScroll + ", skipIdleCheck = " + isFromFling +", isValidScrollTime = " + isTimeValid);
        // && binds tighter than ||, so forceScroll alone suffices; otherwise no finger may be
        // down, the list must be idle or the call must come from a fling, and the last auto scroll
        // must be over 500 ms old.
        if (forceScroll || !isTouchDown && (isFromFling || isIdleState) && isTimeValid) {
            if (shouldAutoScroll(getHeaderViewsCount(), highlightSentenceCount, isShowEndDialog, forceScroll)) {
                ALog.c("liteLesson", "start smoothScrollToPositionFromTop");
                dismissHighlightPopup();
                lastSmoothScrollTime = System.currentTimeMillis();
                needDoubleCheck = true;
                // Puts the row's top at the toolbar's bottom over 500 ms, then schedules the
                // follow-up check.
                smoothScrollToPositionFromTop(highlightPosition + getHeaderViewsCount(), getToolBarBottom(), 500);
                postDoubleCheck();
                return;
            }
        }
        // Any path that does not scroll ends the retry sequence.
        needDoubleCheck = false;
        doubleCheckCount = 0;
    }

    /**
     * Works on the list position, headers plus highlightPosition; 1 header and highlightPosition 5
     * give position 6. Also records any showing popup as a side effect.
     */
    private boolean shouldAutoScroll(int headerCount, int highlightSentenceCount, boolean isShowEndDialog, boolean forceAutoScroll) {
        boolean shouldScroll = false;
        int curRealPosition = headerCount + highlightPosition;
        int firstVisiblePosition = getFirstVisiblePosition();
        int lastVisiblePosition = getLastVisiblePosition();
        ALog.c("liteLesson", "shouldAutoScroll mCurHighlightPosition = " + highlightPosition
                + ", curRealPosition = " + curRealPosition
                + ", firstVisiblePosition = " + firstVisiblePosition
                + ", lastVisiblePosition = " + lastVisiblePosition);
        if (highlightPosition == -1) {
            return false;
        } else {
            highlightPopup = findPopupInView(firstVisiblePosition, lastVisiblePosition);
            // Above the first visible row: only a forced check scrolls back.
            if (curRealPosition < firstVisiblePosition) {
                //当当前高亮词在当前页前面
                if (forceAutoScroll) {
                    return true;
                } else
                    return false;
            } else if (curRealPosition > lastVisiblePosition) {
                //当当前高亮词在当前页后面
                if (forceAutoScroll) {
                    return true;
                }
                // Just past the last visible row: scroll to follow forward.
                if ((curRealPosition - 1) == lastVisiblePosition) {
                    return true;
                }
                // Two rows past: scroll only if the row between is a title row. With 1 header,
                // highlightPosition 5 and last visible 4, that row is list position 5, adapter
                // item 4.
                if ((curRealPosition - 2) == lastVisiblePosition) {
                    Adapter adapter = getAdapter();
                    Object lastFullyWord;
                    // LiteLessonAdapter is indexed without headers; another adapter, such as the
                    // header-wrapping one ListView returns when headers exist, is indexed by list
                    // position.
                    if (adapter instanceof LiteLessonAdapter) {
                        LiteLessonAdapter hlAdapter = (LiteLessonAdapter) adapter;
                        if (highlightPosition >= 1) {
                            lastFullyWord = hlAdapter.getItem(highlightPosition - 1);
                        } else {
                            lastFullyWord = hlAdapter.getItem(curRealPosition - 1);
                        }
                    } else {
                        lastFullyWord = adapter.getItem((curRealPosition - 1));
                    }
                    // item type 1 is a title row
                    if (lastFullyWord != null && lastFullyWord instanceof LiteLessonItem
                            && ((LiteLessonItem) lastFullyWord).getItemType() == 1) {
                        return true;
                    }
                }
                return false;
            } else {
                //当当前高亮词在当前页
                if (forceAutoScroll && curRealPosition == firstVisiblePosition) {
                    //强制滚动且是第一个可见的词
                    return true;
                }

                // Child index is position minus first visible; the sentence text's screen bounds
                // are used when the row has one, else the whole row's.
                View highlightView = getChildAt((curRealPosition - firstVisiblePosition));
                int top;
                int bottom;
                int[] location = new int[2];
                if (highlightView instanceof LiteLessonItemView) {
                    LiteLessonItemView lessonView = (LiteLessonItemView) highlightView;
                    if (lessonView.getSentenceTextView() != null) {
                        SentenceTextView sentenceView = lessonView.getSentenceTextView();
                        sentenceView.getLocationOnScreen(location);
                        top = location[1];
                        bottom = top + sentenceView.getMeasuredHeight();
                    } else {
                        highlightView.getLocationOnScreen(location);
                        top = location[1];
                        bottom = top + highlightView.getMeasuredHeight();
                    }
                } else {
                    highlightView.getLocationOnScreen(location);
                    top = location[1];
                    bottom = top + highlightView.getMeasuredHeight();
                }
                // Scroll when the top hides under the toolbar or the bottom passes the bound:
                // highlightSentenceCount if set with the end-dialog flag, else screen height. With
                // toolbar 200 and screen 1920, a row from 150 to 400 scrolls; one from 300 to 1800
                // does not.
                if (isShowEndDialog && highlightSentenceCount != 0) {
                    shouldScroll = top < getToolBarBottom() || bottom > highlightSentenceCount;
                } else {
                    int screenHeight = UIUtils.getScreenHeight(context);
                    shouldScroll = top < getToolBarBottom() || bottom > screenHeight;
                }

                ALog.c("liteLesson", "childTop = " + top + ", childBottom = " + bottom + ", showScroll = " + shouldScroll);
                return shouldScroll;
            }
        }
    }

    /**
     * Toolbar dimension plus status bar height, computed once; a sum of 0 would be recomputed on
     * each call.
     */
    public int getToolBarBottom() {
        if (cachedToolBarBottom == 0) {
            cachedToolBarBottom = getResources().getDimensionPixelSize(R.dimen.hm)
                    + StatusBarUtils.getStatusBarHeight(context);
        }
        return cachedToolBarBottom;
    }

    /**
     * Does nothing unless the context implements AudioPlaybackController; resumeAudio follows the
     * same rule.
     */
    public void pauseAudio() {
        Context ctx = getContext();
        if (ctx instanceof AudioPlaybackController) {
            AudioPlaybackController controller = (AudioPlaybackController) getContext();
            controller.pausePlayback();
        }
    }

    public void resumeAudio() {
        Context ctx = getContext();
        if (ctx instanceof AudioPlaybackController) {
            AudioPlaybackController controller = (AudioPlaybackController) getContext();
            controller.resumePlayback();
        }
    }

    /**
     * Returns the first showing popup among visible rows: a lesson row's sentence then title, or
     * for a KeyExpressionView row both text views of each container child; null if none.
     */
    private BubblePopupWindow findPopupInView(int firstVisiblePosition, int lastVisiblePosition) {
        BubblePopupWindow popupWindow = null;
        int N = lastVisiblePosition - firstVisiblePosition + 1;
        for (int i = 0; i < N; i++) {
            View view = getChildAt(i);
            if (view != null && view instanceof LiteLessonItemView) {
                LiteLessonItemView itemView = (LiteLessonItemView) view;
                if (itemView.getSentenceTextView() != null) {
                    popupWindow = itemView.getSentenceTextView().getBubblePopupWindow();
                    if (popupWindow != null && popupWindow.isPopupShowing())
                        return popupWindow;
                }
                if (itemView.getTitle() != null) {
                    popupWindow = itemView.getTitle().getBubblePopupWindow();
                    if (popupWindow != null && popupWindow.isPopupShowing())
                        return popupWindow;
                }
            } else if (view.getTag() == "KeyExpressionView"){
                ViewGroup expressionContainer = view.findViewWithTag("KeyExpressionView_Container");
                for (int j = 0; j < expressionContainer.getChildCount(); j++) {
                    SentenceTextView textView = expressionContainer.getChildAt(j).findViewById(R.id.al8);
                    if (textView != null) {
                        popupWindow = textView.getBubblePopupWindow();
                        if (popupWindow != null && popupWindow.isPopupShowing())
                            return popupWindow;
                    }
                    textView = expressionContainer.getChildAt(j).findViewById(R.id.al7);
                    if (textView != null) {
                        popupWindow = textView.getBubblePopupWindow();
                        if (popupWindow != null && popupWindow.isPopupShowing())
                            return popupWindow;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Strictly over 500 ms since the last auto scroll began, that scroll's duration.
     */
    private boolean isScrollTimeValid(){
        long currentTime = System.currentTimeMillis();
        return (currentTime - lastSmoothScrollTime) > 500;
    }

    public void dismissHighlightPopup() {
        if (highlightPopup != null && highlightPopup.isPopupShowing())
            highlightPopup.dismissPopup();
    }

    /**
     * Created here when onFinishInflate has not run, as for a list built in code.
     */
    public AbsListView.OnScrollListener getOnScrollListener() {
        if (scrollListener == null)
            scrollListener = createScrollListener();
        return scrollListener;
    }

    /**
     * Holds the list weakly, so the pending callback on the application-wide handler does not keep
     * a detached list alive.
     */
    private static class AutoScrollRunnable implements Runnable {
        private WeakReference<LiteLessonListView> viewRef;

        public AutoScrollRunnable(LiteLessonListView lessonView) {
            if (lessonView != null) {
                viewRef = new WeakReference<>(lessonView);
            }
        }

        @Override
        public void run() {
            if (viewRef != null) {
                try {
                    LiteLessonListView lessonView = viewRef.get();
                    if (lessonView != null && lessonView.getVisibility() == View.VISIBLE) {
                        // Checks only while the fragment's player is playing, passing isFromFling
                        // true to skip the idle test; exceptions are swallowed.
                        if (lessonView.fragment.isPlayerPlaying()) lessonView.checkAutoScroll(false, true);
                    }
                } catch (Throwable ignore) {
                }
            }
        }
    }

    /**
     * Fallback run 500 ms after an auto scroll starts; if that scroll reports idle first, the
     * listener cancels this and calls doubleCheckScroll itself.
     */
    private static class DoubleCheckRunnable implements Runnable {
        private WeakReference<LiteLessonListView> viewRef;

        public DoubleCheckRunnable(LiteLessonListView lessonView) {
            if (lessonView != null) {
                viewRef = new WeakReference<>(lessonView);
            }
        }

        @Override
        public void run() {
            try {
                if (viewRef != null) {
                    LiteLessonListView lessonView = viewRef.get();
                    if (lessonView != null && lessonView.getVisibility() == View.VISIBLE) {
                        ALog.c("liteLesson", "SmoothScrollNotCallBackIdleRunnable run");
                        lessonView.doubleCheckScroll();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
