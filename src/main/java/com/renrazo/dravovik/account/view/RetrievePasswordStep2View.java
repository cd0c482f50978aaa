package com.renrazo.dravovik.account.view;

/** The second step of password retrieval: the resend countdown and the outcome. */
public interface RetrievePasswordStep2View extends AccountView {
    void updateResendCountdown(int countDown);

    void onPasswordResetSuccess();

    void onNavigateToLogin();
}
