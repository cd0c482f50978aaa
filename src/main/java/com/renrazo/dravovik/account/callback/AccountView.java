package com.renrazo.dravovik.account.callback;

import android.content.Intent;

import com.renrazo.dravovik.entities.UserEntity;

/**
 * The phone-binding page as AccountBindPresenter drives it. The presenter calls the short names;
 * each leads to the page's own method.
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

    /** The send-code countdown. */
    default void a(int seconds) {
        updateSendCodeButton(seconds);
    }

    /** The voice-code countdown. */
    default void b(int seconds) {
        updateVoiceCodeButton(seconds);
    }

    /** The number is bound elsewhere: a binding code is sent for the conflict check. */
    default void a() {
        sendCode();
    }

    /** The number is bound elsewhere and this entry cannot merge: the page offers to leave. */
    default void b() {
        showExitDialog();
    }

    /** The number belongs to another account. */
    default void c() {
        showConfirmDialog();
    }

    default void d() {
        showExceptionView();
    }

    default void e() {
        hideExceptionView();
    }

    /** The change-number request failed: the page asks for a number. */
    default void g() {
        showTipDialog();
    }

    default boolean h() {
        return isFinishingOrDetached();
    }

    default void i() {
        showInputError();
    }

    default void j() {
        refreshContent();
    }

    default void k() {
        showLoading();
    }

    default void l() {
        hideLoading();
    }

    default void a(Intent intent) {
        startForResult(intent);
    }
}
