/*
 * Base activity for the app's MVP pages. It turns each intent into a route intent, and sets up the
 * open transition, immersive mode, status bar and swipe-back in onCreate. If a saved state arrives
 * before the app instance is initialized, it starts the splash page instead and finishes. Every
 * finish() goes through finishActivity(), which may open //main when the last activity at the task
 * root closes. Touch and key events are checked by BroadcastHelper, and any page result is
 * broadcast. A receiver count shared with other activities keeps the accessibility receiver
 * registered by at most one activity at a time.
 */
package com.renrazo.base;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.bytedance.frameworks.app.activity.AbsMvpActivity;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.bytedance.router.RouteBundles;
import com.bytedance.ttnet.TTNetInit;
import com.renrazo.base.common.ActivityCounter;
import com.renrazo.base.immersive.ImmersiveUtils;
import com.renrazo.base.statusbar.StatusBarUtils;
import com.renrazo.base.modules.MService;
import com.renrazo.base.swipeback.SwipeBackConfig;
import com.renrazo.base.swipeback.SwipeBackHelper;
import com.renrazo.base.utility.AccessibilityReceiver;
import com.renrazo.base.utility.ActivityTransUtils;
import com.renrazo.base.utility.BroadcastHelper;
import com.renrazo.base.utility.IntentRouter;
import com.ss.android.common.app.permission.PermissionManager;
import com.ss.android.common.applog.ActivityLifecycleLogger;

/**
 * 基类 activity
 *
 */
@SwipeBackConfig(
        edge = SwipeBackConfig.Edge.LEFT,
        layout = SwipeBackConfig.Layout.PARALLAX
)
public abstract class OlBaseActivity<P extends MvpPresenter>
        extends AbsMvpActivity<P> {

    static {
        // Runs once when the class loads and applies to every subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public Intent getIntent() {
        Intent intent = super.getIntent();
        // The converted intent is stored with setIntent(), so later calls find a route intent and
        // skip conversion; a null intent is returned as is.
        if (intent != null && !RouteBundles.isRouteIntent(intent)) {
            intent = RouteBundles.toRouteIntent(intent);
            setIntent(intent);
        }
        return intent;
    }

    /**
     * Set in initActivityTransition() and reused by finishActivity() for the close transition.
     */
    private int animType;
    /**
     * Stays false when needSetStatusBar() returns false, which keeps isStatusBarTransparent()
     * false.
     */
    protected boolean transStatusBar;
    /** A main-thread handler for the page's delayed work; its callbacks go with the page. */
    protected final Handler handler = new Handler(Looper.getMainLooper());

    /** The page's main-thread handler, for work posted with a delay. */
    public Handler getHandler() {
        return handler;
    }
    /**
     * 关闭任务栈根页面时，为 1 才可启动主页
     */
    protected int finishTarget = 1;

    /**
     * Created on the first action mode and kept afterwards, so it keeps receiving touches after
     * the mode ends.
     */
    private GestureDetector gestureDetector;
    private ActionMode actionMode;
    private AccessibilityReceiver accessibilityReceiver;
    /**
     * When true, this class applies neither the open transition nor the close transition.
     */
    private boolean delayOverride;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state with an uninitialized app means the page was restored into a new process,
        // so the app restarts from the splash page, named by its component.
        if (savedInstanceState != null && !AppInstance.getInstance().isInitialized()) {
            Intent restart =
                    new Intent();
            restart.setComponent(new ComponentName(getPackageName(),
                    "com.renrazo.dravovik.splash.ui.SplashActivity"));
            try {
                startActivity(restart);
            } catch (Throwable t) {
                try {
                    // The retry clears all flags on the intent; if both attempts fail, the failure
                    // is dropped and the page still finishes.
                    restart.setFlags(0);
                    startActivity(restart);
                } catch (Throwable t2) {

                }

            }
            // super.finish() bypasses finishActivity(), so //main is not opened over the splash.
            // initActivityTransition() has not run yet, so no close transition applies.
            super.finish();
            return;
        }
        // Runs before any content is set, and is skipped on the splash-restart path above.
        initActivityTransition();
        if (ImmersiveUtils.INSTANCE.isSupported(getWindow())) {
            ImmersiveUtils.INSTANCE.apply(getWindow());
        }
        if (needSetStatusBar()) {
            // Missing extra defaults to true; getIntent() here already returns the route intent.
            transStatusBar = getIntent().getBooleanExtra("trans_status_bar", true);
            if (isStatusBarTransparent()) {
                StatusBarUtils.setTransparent(getWindow(), true);
            } else {
                // The colour comes from getStatusBarColorRes(), R.color.wh500 unless overridden.
                int statusBarColor = ContextCompat.getColor(this, getStatusBarColorRes());
                StatusBarUtils.setColor(this, statusBarColor, useStatusBarColor());
            }
        }
        if (enableSwipeBack()) {
            initSwipeBack();
        }

        ActivityLifecycleLogger.onCreate(this);
        // Failures while looking up the service or registering are only logged, so onCreate still
        // completes.
        try {
            MService serviceInter = ServiceLocator.INSTANCE.getMService();
            if (serviceInter != null) {
                // Registration also needs the shared receiver count to be 0.
                if (serviceInter.isAccessibilityEnabled()) {
                    registerAccessibilityReceiver();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("mservice", e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy() whenever this activity holds the receiver, even if
        // the service state changed since onCreate.
        try {
            MService serviceInter = ServiceLocator.INSTANCE.getMService();
            // Only the activity that registered holds a receiver; every other activity has null
            // here and skips this.
            if (accessibilityReceiver != null) {
                unregisterAccessibilityReceiver();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("mservice", e.toString());
        }
        // Drops every pending callback on the page handler so none runs after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The view that goes in as the page's content; a subclass may wrap the layout's view (the
     * audio pages keep it to place their player). By default the view itself.
     */
    protected View onCreateContentView(View contentView) {
        return contentView;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with the content view as parent but not attaching gives the root that parent's
        // layout params. The view then goes through setContentView(View), so onCreateContentView()
        // can wrap it.
        setContentView(getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT), false));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(onCreateContentView(view));
    }

    private boolean contentMoved;

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // Move direct children of R.id.content to the parent of R.id.action_bar_root.
        if (contentMoved) {
            return;
        }
        View actionBarRoot = findViewById(R.id.action_bar_root);
        if (actionBarRoot == null || !(actionBarRoot.getParent() instanceof FrameLayout) ||
                !(findViewById(Window.ID_ANDROID_CONTENT) instanceof FrameLayout)) {
            return;
        }
        ViewGroup contentRoot = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
        FrameLayout targetRoot = (FrameLayout) actionBarRoot.getParent();

        // Always takes child 0, so the children keep their order. addView appends them after
        // existing children, so they draw above the action bar root.
        while (contentRoot.getChildCount() > 0) {
            View child = contentRoot.getChildAt(0);
            contentRoot.removeView(child);
            targetRoot.addView(child);
        }
        // Swapping the ids leaves a single view with the content id, so later content lookups find
        // targetRoot.
        contentRoot.setId(View.NO_ID);
        targetRoot.setId(android.R.id.content);
        contentMoved = true;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initActions() {
    }

    /**
     * Returning true keeps finishActivity() from opening //main.
     */
    protected boolean shouldReturnToMain() {
        return false;
    }

    protected boolean isStatusBarTransparent() {
        // All three must hold: the page allows it, the intent extra did not turn it off, and
        // StatusBarUtils supports it.
        return translucentStatusBar() && transStatusBar && StatusBarUtils.isTransparentSupported();
    }

    /** Pages whose content must not run under the status bar return false. */
    protected boolean translucentStatusBar() {
        return true;
    }

    @ColorRes
    protected int getStatusBarColorRes() {
        return R.color.wh500;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        TTNetInit.onActivityResume(this);
        ActivityLifecycleLogger.onResume(this);
        ActivityTracker.INSTANCE.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityLifecycleLogger.onPause(this);
        ActivityTracker.INSTANCE.onPause(this);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        actionMode = mode;
        // Each new action mode replaces the earlier detector.
        gestureDetector = new GestureDetector(this, new BackTapListener());
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
        actionMode = null;
    }

    /**
     * Every finish() call runs finishActivity(), so subclasses change finishing there.
     */
    @Override
    public void finish() {
        finishActivity();
    }

    public void initSwipeBack() {
        SwipeBackHelper.attach(this);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Shift binds tighter than &, so this reads bits 8 to 15. Code 0x0005 gives 0 and goes to
        // PermissionManager; 0x0105 gives 1 and does not.
        int code = requestCode >> 8 & 255;
        if (code == 0) {
            PermissionManager.getInstance().onRequestPermissionsResult(this, permissions, grantResults);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Calls the install service only for request 2046 with RESULT_OK, on API 26 or later,
            // when package installs are allowed and the service exists.
            if (requestCode == 2046) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (getPackageManager().canRequestPackageInstalls()) {
                        if (ServiceLocator.INSTANCE.getInstallService() != null) {
                            ServiceLocator.INSTANCE.getInstallService().onInstallPermissionGranted(this);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning false skips all status bar setup in onCreate.
     */
    protected boolean needSetStatusBar() {
        return true;
    }

    /** Pages that must not close by a swipe from the edge return false. */
    protected boolean enableSwipeBack() {
        return true;
    }

    /**
     * Pages that end the app's flow themselves (the main page, the splash) return true: finishing
     * them then never opens //main.
     */
    protected boolean forceFinish() {
        return false;
    }

    protected boolean useStatusBarColor() {
        return true;
    }

    protected void initActivityTransition() {
        delayOverride = getIntent().getBooleanExtra("delay_override_activity_trans", false);
        // The extra is read first, then getActivityAnimType(). A result of 0 falls back to
        // activity_trans_type: with no anim extra, default 0 and trans type 3, animType is 3.
        animType = getIntent().getIntExtra("activity_anim_type", getActivityAnimType());
        if (animType == 0) {
            // A 0 result from the anim-type lookup falls back to activity_trans_type, which itself
            // defaults to 0.
            animType = getIntent().getIntExtra("activity_trans_type", 0);
        }
        if (!delayOverride) {
            ActivityTransUtils.overrideOpenTransition(this, animType);
        }
    }

    protected int getActivityAnimType() {
        return 0;
    }

    protected void finishActivity() {
        Intent mainIntent = null;
        // Only the last counted activity at the task root, with finishTarget 1 and
        // forceFinish() and shouldReturnToMain() false, opens //main.
        if (!forceFinish() && !shouldReturnToMain() && isTaskRoot() && finishTarget == 1 && ActivityCounter.getActivityCount() <= 1) {
            mainIntent = IntentRouter.INSTANCE.buildIntent(this, "//main");
        }
        if (mainIntent != null) {
            // This branch finishes and opens //main with no close transition of its own.
            super.finish();
            startActivity(mainIntent);
        } else {
            super.finish();
            if (!delayOverride) {
                ActivityTransUtils.overrideCloseTransition(this, animType);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Fed every touch before dispatch. Its result is ignored, so a tap that ends an action
        // mode still reaches the views.
        if (null != gestureDetector) {
            gestureDetector.onTouchEvent(ev);
        }
        // Metrics are stored in the shared static field before getTouchResult() runs.
        BroadcastHelper.displayMetrics = this.getResources().getDisplayMetrics();
        String page = BroadcastHelper.getTouchResult(ev);
        if (page != null && !"".equals(page)) {
            // One shared broadcast intent is reused, so each send overwrites its "result" extra.
            BroadcastHelper.broadcastIntent.putExtra("result", page);
            sendBroadcast(BroadcastHelper.broadcastIntent);
            Log.e("hjmtest 发送广播", "" + page);
        }
        try {
            // An exception from normal dispatch is printed and the event reported as not handled.
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        String page = BroadcastHelper.getKeyResult(event);
        if (page != null && !"".equals(page)) {
            BroadcastHelper.broadcastIntent.putExtra("result", page);
            sendBroadcast(BroadcastHelper.broadcastIntent);
            Log.e("hjmtest 发送广播", "" + page);
        }

        return super.dispatchKeyEvent(event);
    }

    private class BackTapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A single tap while an action mode is open ends that mode.
            if (actionMode != null) {
                actionMode.finish();
                return true;
            }
            return false;
        }
    }

    private void unregisterAccessibilityReceiver() {
        // Only unregisters when the shared count is exactly 1, then drops it to 0 so another
        // activity can register.
        if (accessibilityReceiver != null && BroadcastHelper.receiverCount == 1) {
            // unregisterReceiver（BroadcastReceiver receiver）销毁广播
            Log.e("mservice", "结束广播" + accessibilityReceiver.toString());
            this.unregisterReceiver(accessibilityReceiver);
            BroadcastHelper.receiverCount--;
        }
    }

    private void registerAccessibilityReceiver() {
        // Registers only while no activity holds a receiver. Only these two methods change the
        // count, so at most one receiver is registered at a time.
        if (BroadcastHelper.receiverCount == 0) {
            accessibilityReceiver = new AccessibilityReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("Accessibility.broadcast");
            //注册广播
            this.registerReceiver(accessibilityReceiver, intentFilter);
            BroadcastHelper.receiverCount++;
            Log.e("mservice", "开启广播" + accessibilityReceiver.toString());
        }

    }
}
