/*
 * Callbacks that the account request tasks call on the main thread with a KaiApi.ResponseV14
 * result; only onSuccess and onError must be implemented, and the default login-required handler
 * clears the stored user info.
 */
package com.renrazo.dravovik.asynctasks;

import com.renrazo.dravovik.utility.KaiApi;
import com.renrazo.dravovik.utility.OlAccount;

/**
 *Http请求返回异步任务监听器
 */
public abstract class AsyncListener {

    public void onPre() { }

    public abstract void onSuccess(KaiApi.ResponseV14 response);

    public void onUserNotLogin() {
        OlAccount.get(null).clearUserInfo();
    }

    public abstract void onError(KaiApi.ResponseV14 response);

    public void onFinish() { }

    public void onCleanup() { }
}
