// Stand-in for the maker's JS bridge SDK (com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper):
// sends a named event with its parameters to the page shown in a web view. The callers reach the
// helper under its renamed fields a and b.
package com.bytedance.sdk.bridge.js.spec;

import android.webkit.WebView;

import org.json.JSONObject;

public final class JsbridgeEventHelper {
    public static final JsbridgeEventHelper a = new JsbridgeEventHelper();
    public static final JsbridgeEventHelper b = a;

    private JsbridgeEventHelper() {
    }

    /** Dispatches a DOM event named after the bridge event, carrying params as its detail. */
    public void a(String event, JSONObject params, WebView webView) {
        if (webView == null || event == null) {
            return;
        }
        String detail = params == null ? "{}" : params.toString();
        String script = "window.dispatchEvent(new CustomEvent(" + JSONObject.quote(event) + ", {detail: " + detail + "}));";
        webView.evaluateJavascript(script, null);
    }
}
