package com.bytedance.bdturing.twiceverify;

import android.webkit.JavascriptInterface;

/**
 * What the verification page calls to end it: the requester's callback hears the result.
 */
public class TwiceVerifyJsBridge {

    @JavascriptInterface
    public void verifyResult(int code, String message) {
        TwiceVerifyManager.VerifyCallback callback = TwiceVerifyManager.getInstance().callback;
        if (callback == null) {
            return;
        }
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onFailure(code, message);
        }
    }
}
