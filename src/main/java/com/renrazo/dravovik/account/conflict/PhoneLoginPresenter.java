/*
 * Sends a login SMS code for a full number and, once the sender reports success, asks the page to
 * open its code-entry step. The loading dialog lasts from the request until the sender's success,
 * captcha or error callback. Countdown ticks are ignored here.
 */
package com.renrazo.dravovik.account.conflict;

import android.content.Context;

import com.bytedance.sdk.account.api.a.d;
import com.bytedance.sdk.account.f.a.m;
import com.renrazo.dravovik.account.callback.PhoneLoginView;
import com.renrazo.dravovik.account.carsi.SmsCodeSender;
import com.renrazo.dravovik.account.presenter.AccountPresenter;

/**
 * The phone number step of a login: sends the SMS code, then the page opens the code step.
 */
public class PhoneLoginPresenter extends AccountPresenter<PhoneLoginView> implements SmsCodeSender.SmsCodeListener {

    private static final int CODE_TYPE_LOGIN = 24;

    private final SmsCodeSender codeSender;

    public PhoneLoginPresenter(Context context) {
        super(context);
        codeSender = new SmsCodeSender(context, com.bytedance.sdk.account.b.e.b(context), null, this);
    }

    /** mobile: the area code and the number, e.g. "+8613800000000". */
    public void sendVerifyCode(String mobile) {
        showLoading();
        // When sendCode returns false, the loading dialog is hidden here instead of waiting for a
        // sender callback.
        if (!codeSender.sendCode(mobile, CODE_TYPE_LOGIN)) {
            hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        codeSender.stopCountdown();
    }

    @Override
    public void onSuccess(d<m> response) {
        hideLoading();
        if (hasMvpView()) {
            getMvpView().openVerifyCode();
        }
    }

    @Override
    public void onCaptchaRequired(d<m> response, String captcha) {
        // A captcha demand only ends the loading; no captcha is asked for on this page.
        hideLoading();
    }

    @Override
    public void onError(d<m> response, int code) {
        hideLoading();
    }

    @Override
    public void onTick(int seconds) {
    }
}
