// Stand-in for the maker's JS bridge SDK: the context of one call from a page's script: the
// WebView it came from, its callback id and function; a(result) hands the answer back to the page
// (once).
package com.bytedance.sdk.bridge.model;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.WebView;

public class BridgeContext implements BridgeCallContext, com.bytedance.sdk.bridge.js.spec.d {
    private final WebView webView;
    private final String callbackId;
    private final String function;
    private boolean answered;

    public BridgeContext(WebView webView, String callbackId, String function) {
        this.webView = webView;
        this.callbackId = callbackId;
        this.function = function;
    }

    @Override
    public WebView a() {
        return webView;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public String getFunction() {
        return function;
    }

    @Override
    public Activity d() {
        Context context = webView == null ? null : webView.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void a(BridgeResult result) {
        if (answered || result == null) {
            return;
        }
        answered = true;
        com.bytedance.sdk.bridge.js.b_2.b.answer(webView, callbackId, result);
    }
}
