// Stand-in for the maker's JS bridge SDK: sends an event (name and params) to the page in a
// WebView; a and b are the helper instances, a(event, params, view) the static form.
package com.bytedance.sdk.bridge.js.spec;

import android.webkit.WebView;

import org.json.JSONObject;

public class JsbridgeEventHelper {
    public static final Sender a = new Sender();
    public static final Sender b = a;

    public static void a(String event, JSONObject params, WebView view) {
        a.a(event, params, view);
    }

    public static class Sender {
        public void a(String event, JSONObject params, WebView view) {
            com.bytedance.sdk.bridge.js.b_2.b.sendEvent(view, event, params);
        }
    }
}
