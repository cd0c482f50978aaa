package com.renrazo.dravovik.account.callback;

import com.renrazo.dravovik.account.view.AccountView;
import com.renrazo.dravovik.entities.UserEntity;

/**
 * The password login page as its presenter sees it.
 */
public interface PasswordLoginView extends AccountView {
    /** The user has signed in (null: nobody). */
    void onLogin(UserEntity entity);
}
