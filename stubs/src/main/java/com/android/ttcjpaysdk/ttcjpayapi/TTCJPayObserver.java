// Stand-in for the maker's cashier SDK (com.android.ttcjpaysdk): what the app hears of a payment.
package com.android.ttcjpaysdk.ttcjpayapi;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public interface TTCJPayObserver {
    void onWebViewInit(WeakReference<WebView> webViewWeakReference);

    void onMonitor(String serviceType, int status, JSONObject info);

    void onEvent(String action, Map<String, String> paramMap);

    void onPayCallback(TTCJPayResult result);
}
