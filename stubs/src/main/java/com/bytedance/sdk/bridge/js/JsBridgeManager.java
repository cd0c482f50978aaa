// Stand-in for the maker's JS bridge SDK (com.bytedance.sdk.bridge.js): keeps the bridge objects
// registered for each web view and exposes them to its pages once the view is attached.
package com.bytedance.sdk.bridge.js;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class JsBridgeManager {
    public static final JsBridgeManager INSTANCE = new JsBridgeManager();

    private final Map<WebView, List<Object>> bridges = new WeakHashMap<>();

    private JsBridgeManager() {
    }

    public synchronized void registerBridge(Object bridge, WebView webView) {
        List<Object> list = bridges.get(webView);
        if (list == null) {
            list = new ArrayList<>();
            bridges.put(webView, list);
        }
        list.add(bridge);
    }

    /** Each bridge registered for the view becomes a JavaScript object named after its class. */
    public synchronized void attachWebView(WebView webView) {
        List<Object> list = bridges.get(webView);
        if (list == null) {
            return;
        }
        for (Object bridge : list) {
            webView.addJavascriptInterface(bridge, bridge.getClass().getSimpleName());
        }
    }

    public synchronized List<Object> getBridges(WebView webView) {
        List<Object> list = bridges.get(webView);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
