// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the callback of a code sent: onResponse gets every answer;
// onError a failure, onNeedCaptcha a demand for a captcha.
package com.bytedance.sdk.account.mobile.thread.callback;

import com.bytedance.sdk.account.api.response.ApiResponse;
import com.bytedance.sdk.account.api.response.BaseApiResponse;
import com.bytedance.sdk.account.mobile.query.SendCodeResult;

public abstract class SendCodeCallback {
    public abstract void onResponse(BaseApiResponse response);

    public abstract void onSuccess(ApiResponse<SendCodeResult> response);

    public abstract void onError(ApiResponse<SendCodeResult> response, int error);

    public void onNeedCaptcha(ApiResponse<SendCodeResult> response, String captcha) {
    }
}
