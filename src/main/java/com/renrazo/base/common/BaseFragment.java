/*
 * Base for MVP fragments that reads entry parameters from its arguments at creation, keeps a
 * visibility flag across recreation, reports resume and pause by class name, and passes account
 * events to overridable hooks. The message bus is registered in onViewCreated and unregistered in
 * onDestroyView, so the three subscriber methods get login, logout and refresh events only while
 * the view exists. Each overridden method first offers the call to PatchProxy and skips its own
 * body when a patch takes it.
 */
package com.renrazo.base.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.frameworks.app.fragment.AbsMvpFragment;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.bytedance.router.i;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.AppLoadState;
import com.renrazo.base.event.AccountRefreshEvent;
import com.renrazo.base.event.LoginSuccessEvent;
import com.renrazo.base.event.LogoutEvent;
import com.renrazo.dravovik.entities.UserEntity;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

public abstract class BaseFragment<P extends MvpPresenter> extends AbsMvpFragment<P> {
    /**
     * Static field given to every PatchProxy.isSupport check in this class, so all instances share
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate and read there again as the second source for enterFrom; subclasses can read
     * it after onCreate.
     */
    protected com.bytedance.router.g routeParams;
    protected String extJson;
    protected String enterFrom;
    //统一使用此变量判断是否可见， 此值默认为false， 动态的赋值，可见的时候置为true，不可见的时候置为false
    protected boolean userVisible = false;

    /**
     * False until setUserVisibleHint runs or onCreate restores a saved value.
     */
    public boolean isUserVisible() {
        return userVisible;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // When PatchProxy reports support, the call goes to accessDispatch and the method returns
        // without running super, so the bus registration below is skipped as well; the same guard
        // opens every overridden method here.
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10557, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10557, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView, so each view lifetime has one registration.
        BusProvider.register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10558, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10558, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        this.routeParams = i.a(getArguments());
        extJson = routeParams.c("gd_ext_json");
        enterFrom = com.ss.android.common.util.json.a_2.a(extJson, "enter_from");
        // If the value taken from extJson is null or "", routeParams.a is called with the same key
        // and "" as its second argument, and its result replaces enterFrom; a value found in
        // extJson therefore wins.
        if (TextUtils.isEmpty(enterFrom)) {
            enterFrom = routeParams.a("enter_from", "");
        }
        // On a first creation the bundle is null, so the default false, or whatever
        // setUserVisibleHint set earlier, stays; getBoolean gives false if the key is missing.
        if(savedInstanceState != null){
            userVisible = savedInstanceState.getBoolean("isVisibleToUser");
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10559, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10559, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Only the simple class name is passed, so fragment classes with the same simple name in
        // different packages report as one page; onPause reports the same name.
        AppLoadState.AppLoadStateHolder.onPageResumed(this.getClass().getSimpleName());

    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10560, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10560, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        AppLoadState.AppLoadStateHolder.onPagePaused(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10561, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10561, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        BusProvider.unregister(this);
    }

    @Subscriber
    private void onLoginSuccessEvent(LoginSuccessEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 10562, new Class[]{LoginSuccessEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 10562, new Class[]{LoginSuccessEvent.class}, Void.TYPE);
            return;
        }
        handleLoginSuccess(event.getUser());
    }

    @Subscriber
    private void onLogoutEvent(LogoutEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 10563, new Class[]{LogoutEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 10563, new Class[]{LogoutEvent.class}, Void.TYPE);
            return;
        }
        handleLogout(event.getUser());
    }

    @Subscriber
    private void onAccountRefresh(AccountRefreshEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 10564, new Class[]{AccountRefreshEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 10564, new Class[]{AccountRefreshEvent.class}, Void.TYPE);
            return;
        }
        handleAccountRefresh(event.getUser());
    }

    /**
     * Empty by default; subclasses override these three hooks, which run only between
     * onViewCreated and onDestroyView.
     */
    public void handleLoginSuccess(UserEntity entity) {
    }

    public void handleLogout(UserEntity entity) {
    }

    public void handleAccountRefresh(UserEntity entity) {
    }

    //记录当前可见状态
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // PatchProxy receives the boolean as a byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 10565, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 10565, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
    }

    //保存可见状态，重建时在onCreate中恢复
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, 10566, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, 10566, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(outState);
        // Must use the same key that onCreate reads back.
        outState.putBoolean("isVisibleToUser", userVisible);
    }
}
