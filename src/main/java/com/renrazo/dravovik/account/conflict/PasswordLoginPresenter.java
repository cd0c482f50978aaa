/*
 * Signs in with a phone number and password. loginWithPassword shows the loading dialog and calls
 * the account SDK object created in the constructor. On a response with a user, it records the
 * user with LoginManager, saves the number and refreshes the account before handing the current
 * user to the page. Responses without a user, and captcha demands, both end on the same toast
 * path.
 */
package com.renrazo.dravovik.account.conflict;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.account.api.a.d;
import com.bytedance.sdk.account.f.a.g;
import com.renrazo.common.toast.ToastUtils;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.LoginManager;
import com.renrazo.dravovik.account.callback.PasswordLoginView;
import com.renrazo.dravovik.account.presenter.AccountPresenter;

/**
 * Login with phone number and password through the account SDK; the signed-in user goes to
 * LoginManager and the page.
 */
public class PasswordLoginPresenter extends AccountPresenter<PasswordLoginView> {

    private final com.bytedance.sdk.account.api.f accountApi;

    public PasswordLoginPresenter(Context context) {
        super(context);
        accountApi = com.bytedance.sdk.account.b.e.b(context);
    }

    public void loginWithPassword(final String mobile, String password) {
        showLoading();
        accountApi.a(mobile, password, null, new com.bytedance.sdk.account.f.b.a.f() {
            @Override
            public void d(d<g> response) {
                hideLoading();
                // A response without user info is routed to the failure handler, so the user still
                // sees a toast.
                if (response.k == null || response.k.userInfo == null) {
                    a(response, response.e);
                    return;
                }
                LoginManager manager = LoginManager.getInstance();
                manager.onLoginSuccess("mobile", String.valueOf(response.k.userInfo.b), response.k.userInfo.p);
                manager.saveLoginInfo("mobile", mobile, "");
                manager.refreshAccount(getContext(), "password");
                if (hasMvpView()) {
                    getMvpView().onLogin(manager.getCurrentUser());
                }
            }

            @Override
            public void a(d<g> response, int error) {
                hideLoading();
                // The response may be null; the server's message is shown when present, otherwise
                // a fixed app string.
                if (response != null && !TextUtils.isEmpty(response.g)) {
                    ToastUtils.showToast(getContext(), response.g);
                } else {
                    ToastUtils.showToast(getContext(), R.string.a0e);
                }
            }

            @Override
            public void a(d<g> response, String captcha) {
                // A captcha demand is not shown to the user; it is reported as a plain failure
                // with the response's e code.
                a(response, response.e);
            }
        });
    }
}
