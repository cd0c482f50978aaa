// Stand-in for Play billing's product details (com.android.billingclient), from their JSON:
// a() = the sku, b() = its type.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String json;
    private final JSONObject parsed;

    public SkuDetails(String json) throws JSONException {
        this.json = json;
        this.parsed = new JSONObject(json);
    }

    public String a() {
        return parsed.optString("productId");
    }

    public String b() {
        return parsed.optString("type");
    }

    public String getOriginalJson() {
        return json;
    }
}
