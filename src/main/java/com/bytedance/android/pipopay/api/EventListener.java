// The part of the maker's PipoPay SDK the checkout lacks: the listener of its events.
package com.bytedance.android.pipopay.api;

import org.json.JSONObject;

public interface EventListener {
    void onEvent(String name, JSONObject params);
}
