/*
 * Parses a subscription order-state response into an entity whose data and subsInfo are never
 * null. A missing key, or text that does not parse, leaves status at 0.
 */
package com.bytedance.android.pipopay.impl.net.entity;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class SubscriptionOrderStateResponseEntity extends ResponseEntity {

    public Data data;

    public static class Data {
        public SubsInfo subsInfo;
    }

    public static class SubsInfo {
        /**
         * 订阅状态
         */
        public int status;
    }

    public static SubscriptionOrderStateResponseEntity fromJson(String data) {
        SubscriptionOrderStateResponseEntity entity = new SubscriptionOrderStateResponseEntity();
        // The holders are built before parsing, so callers can read data.subsInfo.status without
        // null checks even on malformed input.
        Data d = new Data();
        SubsInfo subsInfo = new SubsInfo();
        d.subsInfo = subsInfo;
        entity.data = d;
        try {
            JSONObject o = new JSONObject(data);
            entity.errorCode = o.optInt("error_code");
            entity.message = o.optString("message");
            o = o.optJSONObject("data");
            if (o != null) {
                // These keys are capitalised, unlike "error_code" and "message"; a missing
                // "Status" yields 0.
                o = o.optJSONObject("SubsInfo");
                if (o != null) {
                    subsInfo.status = o.optInt("Status");
                }
            }
        } catch (JSONException ignore) {
        }
        return entity;
    }
}
