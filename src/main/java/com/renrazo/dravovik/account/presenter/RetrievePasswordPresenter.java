package com.renrazo.dravovik.account.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.renrazo.common.toast.ToastUtils;
import com.renrazo.dravovik.R;
import com.renrazo.dravovik.account.view.RetrievePasswordView;

/**
 * The first step of password retrieval: sends the SMS code of a password reset to the number
 * through the account SDK; once sent, the page goes on to the second step.
 */
public class RetrievePasswordPresenter extends AccountPresenter<RetrievePasswordView> {

    /** The code type of a password reset. */
    static final int CODE_TYPE_RESET_PASSWORD = 4;

    private final com.bytedance.sdk.account.api.f accountApi;

    public RetrievePasswordPresenter(Context context) {
        super(context);
        accountApi = com.bytedance.sdk.account.b.e.b(context);
    }

    public void requestAuthCode(String mobile) {
        showLoading();
        accountApi.a(mobile, CODE_TYPE_RESET_PASSWORD, false, new com.bytedance.sdk.account.f.b.a.k() {
            @Override
            public void e(com.bytedance.sdk.account.api.a.b_2 response) {
                hideLoading();
                if (hasMvpView()) {
                    getMvpView().goToStep2();
                }
            }

            @Override
            public void a(com.bytedance.sdk.account.api.a.f response, int error) {
                hideLoading();
                showError(getContext(), response);
            }
        });
    }

    static void showError(Context context, com.bytedance.sdk.account.api.a.b_2 response) {
        if (response != null && !TextUtils.isEmpty(response.g)) {
            ToastUtils.showToast(context, response.g);
        } else {
            ToastUtils.showToast(context, R.string.a0e);
        }
    }
}
