/*
 * Methods a phone-binding page offers its presenter, added to the base AccountView of the same
 * simple name in the view package: code button countdowns, tip, confirm and exit dialogs, login,
 * input errors and exception view.
 */
package com.renrazo.dravovik.account.callback;

import android.content.Intent;

import com.renrazo.dravovik.entities.UserEntity;

/**
 * The phone-binding page as AccountBindPresenter drives it.
 */
public interface AccountView extends com.renrazo.dravovik.account.view.AccountView {
    void updateSendCodeButton(int seconds);

    void updateVoiceCodeButton(int seconds);

    void sendCode();

    void showTipDialog();

    void showConfirmDialog();

    void showExitDialog();

    void startForResult(Intent intent);

    boolean isFinishingOrDetached();

    void onLogin(UserEntity userEntity);

    void showInputError();

    void refreshContent();

    void showExceptionView();

    void hideExceptionView();
}
