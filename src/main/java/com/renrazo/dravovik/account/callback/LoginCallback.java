package com.renrazo.dravovik.account.callback;

import com.renrazo.dravovik.account.view.AccountView;
import com.renrazo.dravovik.entities.UserEntity;

/**
 * The phone number login page as its presenter sees it: the code countdown and the login.
 */
public interface LoginCallback extends AccountView {
    /** Seconds left before another code may be sent; 0 when one may be sent again. */
    void onCountdownTick(int seconds);

    /** The user has signed in (null: nobody). */
    void onLogin(UserEntity entity);
}
