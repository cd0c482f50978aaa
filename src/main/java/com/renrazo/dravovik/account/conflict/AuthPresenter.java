package com.renrazo.dravovik.account.conflict;

import android.content.Context;

import com.renrazo.dravovik.account.presenter.AccountPresenter;
import com.renrazo.dravovik.account.view.AccountView;

/**
 * The presenter of a page that signs in or binds through the account SDK.
 */
public abstract class AuthPresenter<V extends AccountView> extends AccountPresenter<V> {

    public AuthPresenter(Context context) {
        super(context);
    }
}
