/*
 * Signs in by phone number and SMS code. sendVerifyCode hands the area code and number to an
 * SmsCodeSender, whose countdown ticks reach the page through onTick. loginWithVerifyCode calls
 * the account SDK object built in the constructor. On a response that carries a user, it records
 * the user with LoginManager, stores the number and area code, and hands the current user to the
 * page. The sender's success, captcha and error callbacks do nothing here, and failures of the
 * login itself are shown as toasts.
 */
package com.renrazo.dravovik.account.conflict;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.account.api.a.b_2;
import com.bytedance.sdk.account.api.a.d;
import com.bytedance.sdk.account.f.a.m;
import com.renrazo.common.toast.ToastUtils;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.AccountManager2;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.account.callback.LoginCallback;
import com.renrazo.dravovik.account.carsi.SmsCodeSender;
import com.renrazo.dravovik.account.presenter.AccountPresenter;

/**
 * Phone number login: sends the SMS code (with its countdown) and signs in with number and code
 * through the account SDK; the signed-in user then goes to LoginManager and the page.
 */
public class MobileLoginPresenter extends AccountPresenter<LoginCallback> implements SmsCodeSender.SmsCodeListener {

    /** The code type of a login code. */
    private static final int CODE_TYPE_LOGIN = 24;

    private final com.bytedance.sdk.account.api.f accountApi;
    private final SmsCodeSender codeSender;

    public MobileLoginPresenter(Context context) {
        super(context);
        accountApi = com.bytedance.sdk.account.b.e.b(context);
        // The presenter passes itself as the listener, so the sender's results arrive at the
        // callbacks implemented below.
        codeSender = new SmsCodeSender(context, accountApi, null, this);
    }

    public void sendVerifyCode(String areaCode, String mobile) {
        // The area code is joined straight onto the number, so "+86" and "13800000000" give
        // "+8613800000000".
        codeSender.sendCode(areaCode + mobile, CODE_TYPE_LOGIN);
    }

    public void loginWithVerifyCode(final String areaCode, final String mobile, String code) {
        showLoading();
        accountApi.a(areaCode + mobile, code, null, 0, new com.bytedance.sdk.account.f.b.a.b_2() {
            @Override
            public void e(b_2 response) {
                // This callback casts and forwards to d, so both paths go through the same user
                // check.
                d((d) response);
            }

            @Override
            public void d(d<com.bytedance.sdk.account.f.a.b_2> response) {
                hideLoading();
                // A response without a user object is handled as a failure through a, which shows
                // a toast.
                if (response.k == null || response.k.userInfo == null) {
                    a(response, response.e);
                    return;
                }
                com.bytedance.sdk.account.i.a_2 user = response.k.userInfo;
                LoginManager manager = LoginManager.getInstance();
                // The login is recorded in LoginManager before the number is saved and the account
                // refreshed, and only then is the page given whatever getCurrentUser returns.
                manager.onLoginSuccess("mobile", String.valueOf(user.b), user.p);
                manager.saveLoginInfo("mobile", mobile, "");
                AccountManager2.getInstance().saveMobileAreaCode(areaCode);
                manager.refreshAccount(getContext(), "mobile");
                // The page may already be gone when the SDK answers; in that case nothing is
                // shown.
                if (hasMvpView()) {
                    getMvpView().onLogin(manager.getCurrentUser());
                }
            }

            @Override
            public void a(d<com.bytedance.sdk.account.f.a.b_2> response, int error) {
                hideLoading();
                // The response may be null here; the server's message is shown when present, else
                // a fixed app string.
                if (response != null && !TextUtils.isEmpty(response.g)) {
                    ToastUtils.showToast(getContext(), response.g);
                } else {
                    ToastUtils.showToast(getContext(), R.string.a0e);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the sender's countdown so it does not keep ticking after the presenter is
        // destroyed.
        codeSender.stopCountdown();
    }

    @Override
    public void onSuccess(d<m> response) {
    }

    @Override
    public void onCaptchaRequired(d<m> response, String captcha) {
    }

    @Override
    public void onError(d<m> response, int code) {
    }

    @Override
    public void onTick(int seconds) {
        if (hasMvpView()) {
            getMvpView().onCountdownTick(seconds);
        }
    }
}
