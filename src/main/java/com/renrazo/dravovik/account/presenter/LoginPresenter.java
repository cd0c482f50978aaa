package com.renrazo.dravovik.account.presenter;

import android.content.Context;

import com.bytedance.frameworks.base.mvp.AbsMvpPresenter;
import com.bytedance.frameworks.base.mvp.MvpView;

/**
 * The login page's presenter: keeps where the login was opened from (enter_from).
 */
public class LoginPresenter extends AbsMvpPresenter<MvpView> {

    private String enterFrom = "";

    public LoginPresenter(Context context) {
        super(context);
    }

    public void setEnterFrom(String enterFrom) {
        this.enterFrom = enterFrom == null ? "" : enterFrom;
    }

    public String getEnterFrom() {
        return enterFrom;
    }
}
