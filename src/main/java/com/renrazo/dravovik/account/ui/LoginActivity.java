/*
 * Runs the account login flow as a full-screen activity whose content sits inside a
 * SuperSlidingDrawer. The path of the intent's URI picks the first fragment, either mobile login
 * or password change. That fragment is committed into the content container, and then the drawer
 * animates open. Later screens are stacked with addFragment and unwound with handleBackPress or
 * popBackStackTo, and the back button is shown or hidden as the back stack grows or empties. When
 * nothing is left to pop, the drawer is closed, and its close listener finishes the activity.
 * Touch listeners hide the keyboard and share gestures with the drawer, and finishing or
 * destroying the activity posts bus events to listeners elsewhere.
 */
package com.renrazo.dravovik.account.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.common.utility.m;
import com.bytedance.frameworks.base.mvp.d;
import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.OlBaseActivity;
import com.renrazo.base.event.LoginDialogCloseEvent;
import com.renrazo.base.event.LoginPageCloseEvent;
import com.renrazo.doraemon.utility.KeyboardUtils;
import com.renrazo.doraemon.utility.ViewAnimUtils;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.account.R;
import com.renrazo.dravovik.account.presenter.LoginPresenter;
import com.renrazo.dravovik.account.widget.SuperSlidingDrawer;
import com.ss.android.messagebus.BusProvider;

import im.quar.autolayout.utils.AutoUtils;

@RouteUri
public class LoginActivity extends OlBaseActivity {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Found in bindViews and first used by initData, so bindViews must run before initData or the
     * offsets below would hit null.
     */
    private SuperSlidingDrawer drawer;
    private ImageView backButton;
    private ImageView closeButton;
    private View contentView;

    /**
     * Path of the launching intent's URI, such as "/login"; it stays null when the intent has no
     * data, and then showInitialFragment matches no branch.
     */
    private String routePath;
    /**
     * Set only by the close button and never cleared, so onScrollBegin stops hiding the keyboard
     * once a close has started.
     */
    private boolean closing;

    /**
     * Null until showInitialFragment assigns it; addFragment, handleBackPress and popBackStackTo
     * all dereference it, so they depend on that call having run.
     */
    private FragmentManager fragmentManager;

    @NonNull
    @Override
    public d createPresenter(Context context) {
        // Delegates to newLoginPresenter, so the patchable method there builds the presenter that
        // showInitialFragment later casts back to LoginPresenter.
        return newLoginPresenter(context);
    }

    @NonNull
    public LoginPresenter newLoginPresenter(Context context) {
        // Like every PatchProxy check in this class, this asks whether a Robust patch replaces the
        // method; if one does, its dispatched result is returned and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, 10792, new Class[]{Context.class}, LoginPresenter.class)) {
            return (LoginPresenter) PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, 10792, new Class[]{Context.class}, LoginPresenter.class);
        }
        return new LoginPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_login_activity;
    }

    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10793, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10793, new Class[0], Void.TYPE);
            return;
        }
        super.initViews();
        // The window attributes are widened to fill the screen in both directions, so the drawer
        // and the scrim painted by onScrolling can cover it.
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;
        backButton = (ImageView) findViewById(R.id.img_back);
        closeButton = (ImageView) findViewById(R.id.img_close);
        contentView = findViewById(R.id.content);
    }

    @Override
    public void bindViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10794, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10794, new Class[0], Void.TYPE);
            return;
        }
        // Both the intent and its data are checked because a plain launch carries no URI; in that
        // case routePath keeps its previous value.
        if (getIntent() != null && getIntent().getData() != null) {
            routePath = getIntent().getData().getPath();
        }
        // Found here: initData sets the drawer up before initViews runs.
        drawer = (SuperSlidingDrawer) findViewById(R.id.drawer);
    }

    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10795, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10795, new Class[0], Void.TYPE);
            return;
        }
        // Both offsets are design values passed through AutoUtils.scaleValue, so they scale with
        // the screen rather than being raw pixels.
        drawer.setCollapsedOffset(AutoUtils.scaleValue(92));
        drawer.setExpandedOffset(AutoUtils.scaleValue(40));
        drawer.setClosedOnTouchOutside(true);
        // This must come after the drawer setup, because showInitialFragment ends by posting
        // animateOpen on the drawer.
        showInitialFragment();
    }

    @Override
    public void initActions() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10796, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10796, new Class[0], Void.TYPE);
            return;
        }
        drawer.setOnDrawerCloseListener(new SuperSlidingDrawer.OnDrawerCloseListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onDrawerClose() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10805, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10805, new Class[0], Void.TYPE);
                    return;
                }
                // From API 21, finishAfterTransition lets the activity's exit transition play
                // before it closes; older systems fall back to a plain finish.
                if (Build.VERSION.SDK_INT >= 21) {
                    finishAfterTransition();
                } else {
                    finish();
                }
                // Records the close under the key "auth_login_close" with no extra parameters,
                // after the finish has been requested.
                com.ss.android.common.b.a_2.a("auth_login_close", null);
            }
        });
        drawer.setOnDrawerScrollListener(new SuperSlidingDrawer.OnDrawerScrollListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onScrollBegin() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10806, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10806, new Class[0], Void.TYPE);
                    return;
                }
                // Dragging the drawer hides the keyboard, except during a close started by the
                // close button, which hides the keyboard itself 300 ms later.
                if (!closing) {
                    KeyboardUtils.hideSoftInput(LoginActivity.this);
                }
            }

            @Override
            public void onScrolling(int orientation, float percent) {
                if (PatchProxy.isSupport(new Object[]{new Integer(orientation), new Float(percent)}, this, patchRedirect, false, 10807, new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(orientation), new Float(percent)}, this, patchRedirect, false, 10807, new Class[]{Integer.TYPE, Float.TYPE}, Void.TYPE);
                    return;
                }
                // Paints a black scrim whose alpha is half the scroll percent of 255, then
                // truncated: percent 1.0 gives 127 and percent 0.4 gives 51.
                drawer.setBackgroundColor(Color.argb((int) (255 * percent * 0.5f), 0, 0, 0));
            }

            @Override
            public void onScrollEnd() {
            }
        });

        // Keeps the drawer from intercepting touches on the buttons until the finger moves down past the touch slop
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            // A single listener instance serves both buttons, so touchStartY holds the Y of
            // whichever button was pressed most recently.
            private int touchSlop = ViewConfiguration.get(LoginActivity.this).getScaledTouchSlop();
            private float touchStartY;

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, event}, this, patchRedirect, false, 10808, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, patchRedirect, false, 10808, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // On a press, the parent is told not to intercept, so the drawer cannot
                        // treat the start of a tap as a drag.
                        touchStartY = event.getY();
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Only a downward move counts, because the difference is signed. With a
                        // slop of 24 px, a finger 25 px below its start hands the gesture back to
                        // the drawer, while an upward move never does.
                        if (event.getY() - touchStartY > touchSlop) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the buttons' click listeners
                // still fire.
                return false;
            }
        };

        backButton.setOnTouchListener(touchListener);
        closeButton.setOnTouchListener(touchListener);

        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 10809, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 10809, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Routes through onBackPressed, so a tap and the system back key follow the same
                // pop-or-close logic.
                onBackPressed();
            }

        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 10810, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 10810, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The flag is set before animateClose so that the drawer's onScrollBegin, if the
                // close animation triggers it, skips its own keyboard hide.
                closing = true;
                drawer.animateClose();
                // The keyboard is hidden 300 ms after the close starts rather than at once,
                // through the activity's handler.
                getHandler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10811, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10811, new Class[0], Void.TYPE);
                            return;
                        }
                        KeyboardUtils.hideSoftInput(LoginActivity.this);
                    }
                }, 300);
            }
        });
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, event}, this, patchRedirect, false, 10812, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, patchRedirect, false, 10812, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                }
                // Only ACTION_DOWN hides the keyboard; returning false leaves the touch free for
                // normal handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(LoginActivity.this);
                }
                return false;
            }
        });
    }

    private void showInitialFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10797, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10797, new Class[0], Void.TYPE);
            return;
        }
        fragmentManager = getSupportFragmentManager();
        // A fragment already in the container, for example after the activity is recreated, is
        // reused as it is, and no new arguments are set on it.
        Fragment targetFragment = fragmentManager.findFragmentById(R.id.content);
        if (targetFragment == null) {
            Bundle bundle = getIntent().getExtras();
            if (TextUtils.equals(routePath, "/login")) {
                // The "enter_from" extra is handed to the presenter only on the login route.
                targetFragment = new MobileLoginFragment();
                ((LoginPresenter) getPresenter()).setEnterFrom(getIntent().getStringExtra("enter_from"));
            } else if (TextUtils.equals(routePath, "/modifypwd")) {
                targetFragment = new RetrievePasswordStep2Fragment();
                // The flag is added to the intent's extras bundle (or a new one when there are no
                // extras), which then becomes the fragment's arguments.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putBoolean("extra_need_send_code", true);
            }

            // With any other route, including a null routePath, nothing is committed and
            // animateOpen is never posted.
            if (targetFragment == null) {
                return;
            }
            targetFragment.setArguments(bundle);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace rather than add, and without addToBackStack, so the first screen is the back
        // stack's base; popping past it fails and closes the drawer.
        transaction.replace(R.id.content, targetFragment, targetFragment.getClass().getSimpleName());
        transaction.commitAllowingStateLoss();
        // The open animation is posted 100 ms later on the decor view, after the commit has been
        // queued.
        getWindow().getDecorView().postDelayed(new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10813, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10813, new Class[0], Void.TYPE);
                    return;
                }
                drawer.animateOpen();
            }
        }, 100);
    }

    /**
     * Pushes a screen on top of the current one. The previous fragment is hidden rather than
     * removed, so popping the stack shows it again with its state.
     */
    public void addFragment(Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, this, patchRedirect, false, 10798, new Class[]{Fragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, patchRedirect, false, 10798, new Class[]{Fragment.class}, Void.TYPE);
            return;
        }
        if (fragment == null) return;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // In order: the new fragment slides in from the right, the old one leaves to the left, and
        // on a pop the old one returns from the left while the new one leaves to the right.
        transaction.setCustomAnimations(
                R.anim.slide_right_in,
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out
        );
        Fragment previousFragment = fragmentManager.findFragmentById(R.id.content);
        if (previousFragment != null) {
            transaction.hide(previousFragment);
        }
        // The class's simple name is both the fragment tag and the back-stack entry name, and
        // popBackStackTo targets that name.
        String tag = fragment.getClass().getSimpleName();
        transaction.add(R.id.content, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();

        // The back button is animated in only when m.a(backButton) returns false.
        if (!m.a(backButton)) {
            showBackButton();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10799, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10799, new Class[0], Void.TYPE);
            return;
        }
        handleBackPress();
    }

    public void handleBackPress() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10800, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10800, new Class[0], Void.TYPE);
            return;
        }
        // popBackStackImmediate returns true only if an entry was popped. The back button is
        // hidden once the stack is empty, so it is never shown over the first screen. With nothing
        // to pop, the drawer is closed instead, and the activity finishes from the drawer's close
        // listener rather than here.
        if (fragmentManager.popBackStackImmediate()) {
            if (fragmentManager.getBackStackEntryCount() == 0 && backButton.getVisibility() == View.VISIBLE) {
                hideBackButton();
            }
        } else {
            drawer.animateClose();
        }
    }

    public void popBackStackTo(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, patchRedirect, false, 10801, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, patchRedirect, false, 10801, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Flags 0 pop every entry above the one named tag and keep that entry. If tag is already
        // the top entry, or is not on the stack, nothing pops, the call returns false, and the
        // drawer closes.
        if (fragmentManager.popBackStackImmediate(tag, 0)) {
            if (fragmentManager.getBackStackEntryCount() == 0 && backButton.getVisibility() == View.VISIBLE) {
                hideBackButton();
            }
        } else {
            drawer.animateClose();
        }
    }

    private void showBackButton() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10802, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10802, new Class[0], Void.TYPE);
            return;
        }
        // The button is made visible when the animation starts, so the show animation is seen from
        // its first frame.
        ViewAnimUtils.createShowAnimator(backButton, new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onAnimationStart(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, patchRedirect, false, 10814, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, patchRedirect, false, 10814, new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                backButton.setVisibility(View.VISIBLE);
            }
        }).start();
    }

    private void hideBackButton() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10803, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10803, new Class[0], Void.TYPE);
            return;
        }
        ViewAnimUtils.createHideAnimator(backButton, new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, patchRedirect, false, 10815, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{animation}, this, patchRedirect, false, 10815, new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                // GONE is set only when the hide animation ends, so the button stays visible until
                // the animation has played.
                backButton.setVisibility(View.GONE);
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10804, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10804, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The page-close event is posted after super.onDestroy, whichever way the activity was
        // finished.
        BusProvider.post(new LoginPageCloseEvent());
    }

    @Override
    protected void finishActivity() {
        // The prompt's close is posted once, when it finishes: Android destroys it only after the
        // screen below has resumed, and that resume must find the prompt closed.
        if (!isFinishing() && getIntent().getBooleanExtra("login_dialog", false)) {
            // The event carries whether LoginManager reports a logged-in user at the moment of
            // finishing.
            BusProvider.post(new LoginDialogCloseEvent(LoginManager.getInstance().isLogin()));
        }
        super.finishActivity();
    }

    public boolean isActionBarShown() {
        return false;
    }

    @Override
    public boolean enableSwipeBack() {
        return true;
    }

    @Override
    public int getActivityAnimType() {
        return 1;
    }

    public boolean isNavigationBarHidden() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The two onTrace calls bracket super.onCreate, so the traced span covers the base class's
        // setup.
        ActivityAgent.onTrace("com.renrazo.dravovik.account.ui.LoginActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.renrazo.dravovik.account.ui.LoginActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        // Same bracketing as onCreate, around super.onResume.
        ActivityAgent.onTrace("com.renrazo.dravovik.account.ui.LoginActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.renrazo.dravovik.account.ui.LoginActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.renrazo.dravovik.account.ui.LoginActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
