// Stand-in for Play Billing (com.android.billingclient.api.Purchase): one purchase as Google Play
// reports it, its JSON and signature in the fields a and b as the callers name them. Billing here
// answers unpaid: nothing makes a Purchase but a test's own call.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    /** the purchase JSON */
    public final String a;
    /** its signature */
    public final String b;
    private final JSONObject parsedJson;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        a = jsonPurchaseInfo;
        b = signature;
        parsedJson = new JSONObject(a);
    }

    public String getOriginalJson() {
        return a;
    }

    public String getSignature() {
        return b;
    }

    public String getOrderId() {
        return parsedJson.optString("orderId");
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    public String getPurchaseToken() {
        return parsedJson.optString("token", parsedJson.optString("purchaseToken"));
    }
}
