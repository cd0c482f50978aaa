// Stand-in for the outside WebView client helper library (com.webview.client): it would wrap a
// page's WebViewClient with its own hooks; here the page's client is used as it is.
package com.webview.client;

import android.webkit.WebViewClient;

public final class WebViewHelper {
    private WebViewHelper() {
    }

    public static WebViewClient wrap(WebViewClient client) {
        return client;
    }

    public static WebViewClient wrapClient(WebViewClient client) {
        return client;
    }
}
