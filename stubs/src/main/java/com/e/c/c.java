// Stand-in for the renamed web-view client wrapper of an outside web SDK (com.e.c.c.a): the lesson
// step pages pass their WebViewClient through it before setting it on the web view. Without the SDK's
// page monitoring it hands back the client it was given.
package com.e.c;

import android.webkit.WebViewClient;

public final class c {
    private c() {
    }

    public static WebViewClient a(WebViewClient client) {
        return client;
    }
}
