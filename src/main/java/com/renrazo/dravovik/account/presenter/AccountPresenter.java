package com.renrazo.dravovik.account.presenter;

import android.content.Context;

import com.bytedance.frameworks.base.mvp.AbsMvpPresenter;
import com.renrazo.dravovik.account.view.AccountView;

/**
 * The presenter of an account page; its view shows a loading dialog while a request runs.
 */
public abstract class AccountPresenter<V extends AccountView> extends AbsMvpPresenter<V> {

    public AccountPresenter(Context context) {
        super(context);
    }

    protected void showLoading() {
        if (hasMvpView()) {
            getMvpView().showLoading();
        }
    }

    protected void hideLoading() {
        if (hasMvpView()) {
            getMvpView().hideLoading();
        }
    }
}
