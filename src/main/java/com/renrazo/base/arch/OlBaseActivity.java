package com.renrazo.base.arch;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.frameworks.base.mvp.MvpPresenter;

/**
 * The base of the pages that take any presenter: com.renrazo.base.OlBaseActivity (status bar,
 * swipe back, transitions, return to //main) with the presenter type left open.
 */
public abstract class OlBaseActivity extends com.renrazo.base.OlBaseActivity<MvpPresenter> {

    /**
     * Set when the user leaves the app from the main page, cleared when the main page starts
     * afresh. While it is set, a page the system restores from saved state finishes at once.
     */
    public static boolean sIsFinishRestoreActivities = false;

    /** Whether a start without an initialised app is to be reported (set by the splash page). */
    protected boolean mIsReportNoInitException;

    /** The page itself, as the pages name their context. */
    protected Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && sIsFinishRestoreActivities && !isFinishing()) {
            finish();
        }
    }

    /** Turns swipe-back off for this page, so that a swipe from the edge does not leave it. */
    public void disableSwipeBack() {
        com.renrazo.base.swipeback.SwipeBackHelper.INSTANCE.disableSwipeBack(this);
    }

    /** Whether the activity is in the foreground (resumed). */
    public boolean isActive() {
        return getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED);
    }
}
