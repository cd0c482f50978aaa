// Stand-in for the maker's JS bridge SDK: a call context that comes from a WebView (a() the view).
package com.bytedance.sdk.bridge.js.spec;

import android.webkit.WebView;

public interface d {
    WebView a();
}
