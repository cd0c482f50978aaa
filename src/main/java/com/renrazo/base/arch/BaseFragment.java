package com.renrazo.base.arch;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.renrazo.dravovik.entities.UserEntity;

/**
 * The base of the pages that take any presenter: com.renrazo.base.common.BaseFragment (route
 * params, visibility, account events) with the presenter type left open and the account hooks
 * under the names these pages override.
 */
public abstract class BaseFragment extends com.renrazo.base.common.BaseFragment<MvpPresenter> {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page's status-bar placeholder, if it names one, takes the status bar's height.
        int statusBarViewId = getStatusBarViewId();
        if (statusBarViewId != 0) {
            View statusBarView = view.findViewById(statusBarViewId);
            if (statusBarView != null) {
                ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
                if (params != null) {
                    params.height = com.renrazo.doraemon.utility.UtilsExtKt.getStatusBarHeight();
                    statusBarView.setLayoutParams(params);
                }
            }
        }
    }

    /** The id of the view that stands in for the status bar at the top of the page, or 0. */
    protected int getStatusBarViewId() {
        return 0;
    }

    @Override
    public void handleLoginSuccess(UserEntity entity) {
        onLogin(entity);
    }

    @Override
    public void handleLogout(UserEntity entity) {
        onLogout(entity);
    }

    @Override
    public void handleAccountRefresh(UserEntity entity) {
        onAccountRefresh(entity);
    }

    protected void onLogin(UserEntity user) {
    }

    protected void onLogout(UserEntity lastUser) {
    }

    protected void onAccountRefresh(UserEntity user) {
    }

    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** A main-thread handler for the page's delayed work. */
    public android.os.Handler getHandler() {
        return handler;
    }

    /** Whether the page is going away: detached, being removed, or its activity finishing. */
    public boolean isFinishing() {
        return getActivity() == null || getActivity().isFinishing() || isRemoving() || isDetached();
    }
}
