// Stand-in for the maker's captcha SDK (com.bytedance.bdturing): the web view the verification page runs in; its page calls
// back through window.verify.success() / window.verify.failure(code, message).
package com.bytedance.bdturing;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class VerifyWebView extends WebView {
    private VerifyWebCallback callback;

    public VerifyWebView(Context context) {
        this(context, null);
    }

    public VerifyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void success() {
                if (callback != null) {
                    callback.onVerifySuccess();
                }
            }

            @JavascriptInterface
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onVerifyFailure(code, message);
                }
            }
        }, "verify");
    }

    public void setVerifyCallback(VerifyWebCallback callback) {
        this.callback = callback;
    }
}
