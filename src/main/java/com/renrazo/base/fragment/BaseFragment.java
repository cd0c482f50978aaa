package com.renrazo.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.frameworks.app.fragment.AbsMvpFragment;
import com.bytedance.frameworks.base.mvp.d;
import com.bytedance.router.g;
import com.bytedance.router.i;
import com.renrazo.base.ActivityTracker;
import com.renrazo.base.event.AccountRefreshEvent;
import com.renrazo.base.event.LoginEvent;
import com.renrazo.base.event.LogoutEvent;
import com.renrazo.dravovik.entities.UserEntity;
import com.ss.android.common.util.json.a_2;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

/**
 * Base fragment that receives account events on the message bus while its view exists, and reports
 * resume and pause to ActivityTracker under the class's simple name.
 */
public abstract class BaseFragment<P extends d> extends AbsMvpFragment<P> {

    protected boolean visibleToUser = false;
    protected g routerParams;
    protected String extJson;
    protected String enterFrom;
    /** The page's report fields (its gd_ext_json), handed on to the pages it opens. */
    protected String gdExtJson;

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    /** Whether the page is gone or going: detached, without an activity, or its activity finishing. */
    public boolean isDetachedOrFinishing() {
        return isDetached() || getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView, so the subscriber methods below only fire while
        // a view exists.
        BusProvider.register(this);
        setupView(view, savedInstanceState);
        loadPage(view);
    }

    /** Sets the page's views up, once its views are bound (bindViews). */
    protected void setupView(View view, Bundle savedInstanceState) {
        setupViews(view, savedInstanceState);
        initToolbar(view);
    }

    /** Starts the page's content loading, after setupView. */
    protected void loadPage(View view) {
        onFirstLoad(view);
    }

    /** Sets the page's views up (the form some pages write), after initViews. */
    protected void setupViews(View view, Bundle savedInstanceState) {
    }

    /** Sets the page's toolbar up, after setupViews. */
    protected void initToolbar(View view) {
    }

    /** The page's first load, once its views are set up. */
    protected void onFirstLoad(View view) {
    }

    /** Whether the page takes a back itself (e.g. to leave a selection); false: the screen goes back. */
    public boolean handleBackPressed() {
        return false;
    }

    /** Releases what the page holds (the form some pages write), when it is destroyed. */
    public void onRelease() {
    }

    /**
     * Whether the page takes a back itself (its toolbar's back then closes nothing); pages that
     * do override it.
     */
    public boolean interceptBackPress() {
        return false;
    }

    /** Releases what the page holds, when it is destroyed. */
    protected void onReleaseHook() {
        onRelease();
    }

    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** A main-thread handler for the page's delayed work. */
    public android.os.Handler getHandler() {
        return handler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        onReleaseHook();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        routerParams = i.a(getArguments());
        extJson = routerParams.c("gd_ext_json");
        gdExtJson = extJson;
        enterFrom = a_2.a(extJson, "enter_from");

        // enter_from read from gd_ext_json wins. The plain router param is only a fallback when
        // that is empty, and it defaults to "".
        if (TextUtils.isEmpty(enterFrom)) {
            enterFrom = routerParams.a("enter_from", "");
        }

        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState.
            visibleToUser = savedInstanceState.getBoolean("isVisibleToUser");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ActivityTracker.INSTANCE.onResume(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();

        ActivityTracker.INSTANCE.onPause(getClass().getSimpleName());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.unregister(this);
    }

    @Subscriber
    private void onLoginSuccessEvent(LoginEvent loginEvent) {
        onUserLogin(loginEvent.getUser());
        onUserLoginStateChanged(loginEvent.getUser());
    }

    @Subscriber
    private void onLogoutEvent(LogoutEvent logoutEvent) {
        onUserLogout(logoutEvent.getUser());
        onUserLoginStateChanged(logoutEvent.getUser());
    }

    @Subscriber
    private void onAccountRefresh(AccountRefreshEvent accountRefreshEvent) {
        onAccountRefreshed(accountRefreshEvent.getUser());
        onUserLoaded(accountRefreshEvent.getUser());
        onUserUpdated(accountRefreshEvent.getUser());
    }

    /**
     * Default no-op hooks, so subclasses override only the events they need.
     */
    protected void onUserLogin(UserEntity userEntity) {
    }

    protected void onUserLogout(UserEntity userEntity) {
    }

    protected void onAccountRefreshed(UserEntity userEntity) {
    }

    /** The signed-in user's data was loaded again. */
    protected void onUserLoaded(UserEntity userEntity) {
    }

    /** The signed-in user's data changed. */
    protected void onUserUpdated(UserEntity userEntity) {
    }

    /** The user signed in or out. */
    protected void onUserLoginStateChanged(UserEntity userEntity) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.visibleToUser = isVisibleToUser;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isVisibleToUser", visibleToUser);
    }
}
