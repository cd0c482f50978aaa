/*
 * Runs the second password-retrieval step. onCreate builds the number from the arguments and sends
 * the first code only when the arguments ask for it. Each successful send restarts the countdown,
 * whose ticks go to the page. modifyPassword and resetPassword share setPassword and differ only
 * in where the page goes afterwards. Failures of both requests are shown through
 * RetrievePasswordPresenter.showError.
 */
package com.renrazo.dravovik.account.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.account.view.RetrievePasswordStep2View;

/**
 * The second step of password retrieval for the number the first step named (extra_area_code +
 * extra_mobile_num; the signed-in user's number when none is given): sends the code again with a
 * 60 s countdown, and sets the new password with the code through the account SDK.
 */
public class RetrievePasswordStep2Presenter extends AccountPresenter<RetrievePasswordStep2View> {

    private static final int COUNTDOWN_SECONDS = 60;

    private final com.bytedance.sdk.account.api.f accountApi;
    private String mobile = "";
    private CountDownTimer countDownTimer;

    public RetrievePasswordStep2Presenter(Context context) {
        super(context);
        accountApi = com.bytedance.sdk.account.b.e.b(context);
    }

    @Override
    public void onCreate(Bundle extras, Bundle savedInstanceState) {
        super.onCreate(extras, savedInstanceState);
        String number = extras == null ? null : extras.getString("extra_mobile_num");
        if (number == null || number.isEmpty()) {
            // With no number given, the signed-in user's phone is used as stored; with nobody
            // signed in, the number is empty.
            number = LoginManager.getInstance().isLoggedIn() && LoginManager.getInstance().getCurrentUser() != null
                    ? LoginManager.getInstance().getCurrentUser().phone : "";
        } else {
            // The area code is prefixed as given, so "+86" and "13800000000" give
            // "+8613800000000"; a missing area code adds nothing.
            String areaCode = extras.getString("extra_area_code");
            number = (areaCode == null ? "" : areaCode) + number;
        }
        mobile = number;
        // Without this flag no code is sent on entry, and the page must call sendAuthCode itself.
        if (extras != null && extras.getBoolean("extra_need_send_code", false)) {
            sendAuthCode();
        }
    }

    public void sendAuthCode() {
        // Sending a code shows no loading dialog; the countdown starts only after the SDK reports
        // success.
        accountApi.a(mobile, RetrievePasswordPresenter.CODE_TYPE_RESET_PASSWORD, false, new com.bytedance.sdk.account.f.b.a.k() {
            @Override
            public void e(com.bytedance.sdk.account.api.a.b_2 response) {
                startCountdown();
            }

            @Override
            public void a(com.bytedance.sdk.account.api.a.f response, int error) {
                RetrievePasswordPresenter.showError(getContext(), response);
            }
        });
    }

    /** The signed-in user changes the password: done, the page closes (or opens its target). */
    public void modifyPassword(String code, String password) {
        setPassword(code, password, false);
    }

    /** A signed-out user resets the password: done, back to the password login page. */
    public void resetPassword(String code, String password) {
        setPassword(code, password, true);
    }

    private void setPassword(String code, String password, final boolean backToLogin) {
        showLoading();
        // The number fixed in onCreate is used, so the code must have been sent to that same
        // number.
        accountApi.resetPassword(mobile, code, password, new com.bytedance.sdk.account.f.b.a.k() {
            @Override
            public void e(com.bytedance.sdk.account.api.a.b_2 response) {
                hideLoading();
                if (!hasMvpView()) {
                    return;
                }
                if (backToLogin) {
                    getMvpView().onNavigateToLogin();
                } else {
                    getMvpView().onPasswordResetSuccess();
                }
            }

            @Override
            public void a(com.bytedance.sdk.account.api.a.f response, int error) {
                hideLoading();
                RetrievePasswordPresenter.showError(getContext(), response);
            }
        });
    }

    private void startCountdown() {
        // Any running timer is cancelled first, so a resend restarts the countdown instead of
        // running two timers at once.
        stopCountdown();
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (hasMvpView()) {
                    // Rounding up turns 58,400 ms into 59, and any positive remainder gives at
                    // least 1, so 0 appears only from onFinish.
                    getMvpView().updateResendCountdown((int) Math.ceil(millisUntilFinished / 1000.0));
                }
            }

            @Override
            public void onFinish() {
                if (hasMvpView()) {
                    // The final 0 marks the end of the countdown for the page.
                    getMvpView().updateResendCountdown(0);
                }
            }
        };
        countDownTimer.start();
    }

    private void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so it stops calling into the page after the presenter is destroyed.
        stopCountdown();
    }
}
