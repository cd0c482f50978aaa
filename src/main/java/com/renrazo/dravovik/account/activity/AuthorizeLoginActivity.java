package com.renrazo.dravovik.account.activity;

import android.content.Context;
import android.content.Intent;

import com.renrazo.base.OlBaseActivity;

/**
 * The third-party sign-in page (WeChat, Huawei): it shows nothing of its own; its presenter asks
 * the platform named by the "login_platform" extra, signs in or binds with the platform's answer,
 * and closes the page.
 */
public class AuthorizeLoginActivity extends OlBaseActivity<ThirdPartyLoginPresenter> {

    @Override
    protected ThirdPartyLoginPresenter createPresenter(Context context) {
        return new ThirdPartyLoginPresenter(context);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getPresenter() != null) {
            getPresenter().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected boolean enableSwipeBack() {
        return false;
    }
}
