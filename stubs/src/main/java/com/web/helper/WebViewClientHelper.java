// Stand-in for the web container's WebViewClientHelper (com.web.helper): wraps a page's
// WebViewClient and handles a crashed renderer.
package com.web.helper;

import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewClientHelper {
    private WebViewClientHelper() {
    }

    /** The client the WebView is given: the page's own one (the container adds nothing here). */
    public static WebViewClient wrap(WebViewClient client) {
        return client;
    }

    /** A gone renderer takes its WebView with it: the view is taken off its parent and destroyed. */
    public static boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.destroy();
        }
        return true;
    }
}
