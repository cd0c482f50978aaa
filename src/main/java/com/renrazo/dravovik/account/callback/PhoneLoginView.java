package com.renrazo.dravovik.account.callback;

import com.renrazo.dravovik.account.view.AccountView;

/**
 * The phone number step of a login as its presenter sees it.
 */
public interface PhoneLoginView extends AccountView {
    /** The code was sent: the page where it is typed opens. */
    void openVerifyCode();
}
