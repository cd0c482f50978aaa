package com.renrazo.base.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrazo.base.SchemaHandler;

/**
 * A web view client bound to one web view. With enable set, links the page opens that are not
 * web addresses are handed to the app's router (SchemaHandler) instead of being loaded in place.
 */
public class BaseWebViewClient extends WebViewClient {
    private final boolean enable;
    private final WebView webView;

    public BaseWebViewClient(boolean enable, WebView webView) {
        this.enable = enable;
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!enable || url == null || url.startsWith("http") || url.startsWith("about:") || view == null) {
            return false;
        }
        SchemaHandler.openSchema(view.getContext(), url);
        return true;
    }
}
