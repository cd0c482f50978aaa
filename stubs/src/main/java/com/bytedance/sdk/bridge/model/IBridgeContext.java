// Stand-in for the maker's JS bridge SDK: the context of one bridge call. d() is the page's
// activity, a(result) answers the call.
package com.bytedance.sdk.bridge.model;

import android.app.Activity;

public interface IBridgeContext {
    Activity d();

    void a(BridgeResult result);
}
