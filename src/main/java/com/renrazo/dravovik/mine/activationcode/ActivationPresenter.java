/*
 * Sends the code with one enqueued request and turns each outcome into a toast; a success also
 * finishes the hosting activity. The presenter keeps no fields, so each submitCode call stands on
 * its own.
 */
package com.renrazo.dravovik.mine.activationcode;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.frameworks.base.mvp.AbsMvpPresenter;
import com.bytedance.frameworks.base.mvp.MvpView;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.renrazo.base.network.ApiFactory;
import com.renrazo.common.toast.ToastUtils;
import com.renrazo.dravovik.mine.R;
import com.renrazo.dravovik.model.nano.ReqOfVoucherRedeem;
import com.renrazo.dravovik.model.nano.RespOfVoucherRedeem;

/**
 * Redeems the typed activation code (voucherRedeem). An empty code is not sent; the server's
 * tips are shown when it refuses the code, and the page closes once the code is taken.
 */
public class ActivationPresenter extends AbsMvpPresenter<MvpView> {

    public ActivationPresenter(Context context) {
        super(context);
    }

    public void submitCode(String code) {
        // Null and empty both count as empty; TextUtils.isEmpty does not trim, so a code of only
        // spaces is still sent.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(getContext(), R.string.activation_code_empty);
            return;
        }
        // The request is enqueued, so the callbacks below run later and submitCode returns at
        // once.
        ApiFactory.getEzClientApi().voucherRedeem(new ReqOfVoucherRedeem().setCode(code)).enqueue(new Callback<RespOfVoucherRedeem>() {
            @Override
            public void onResponse(Call<RespOfVoucherRedeem> call, SsResponse<RespOfVoucherRedeem> response) {
                // A null response or a null body is treated as a failure, the same as a network
                // error.
                RespOfVoucherRedeem body = response == null ? null : response.body();
                if (body == null) {
                    ToastUtils.showToast(getContext(), R.string.activation_code_failed);
                } else if (body.getErrNo() != 0) {
                    // Any non-zero errNo is a refusal: the server's tips are shown when present,
                    // else the generic failure text.
                    if (TextUtils.isEmpty(body.getErrTips())) {
                        ToastUtils.showToast(getContext(), R.string.activation_code_failed);
                    } else {
                        ToastUtils.showToast(getContext(), body.getErrTips());
                    }
                } else {
                    ToastUtils.showToast(getContext(), R.string.activation_code_success);
                    // Only an Activity context can be finished; with any other context the page
                    // stays open after the success toast.
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<RespOfVoucherRedeem> call, Throwable t) {
                // A request that got no answer shows the same generic failure text as an empty
                // body.
                ToastUtils.showToast(getContext(), R.string.activation_code_failed);
            }
        });
    }
}
