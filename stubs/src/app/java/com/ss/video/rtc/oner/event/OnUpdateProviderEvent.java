// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.event.OnUpdateProviderEvent.
package com.ss.video.rtc.oner.event;

import org.json.JSONException;
import org.json.JSONObject;

/** A provider answer: UPDATE when the service switches a room's provider, HTTP for the HTTP answer. */
public class OnUpdateProviderEvent {
    public enum Type {
        UPDATE, HTTP
    }

    public Type type;
    public String provider;
    public String appId;
    public String roomId;
    public String userId;
    public String token;

    private static OnUpdateProviderEvent from(JSONObject json, Type type) throws JSONException {
        OnUpdateProviderEvent e = new OnUpdateProviderEvent();
        e.type = type;
        e.provider = json.getString("provider");
        e.appId = json.optString("appID");
        e.roomId = json.optString("roomID");
        e.userId = json.optString("userID");
        e.token = json.optString("token");
        return e;
    }

    public static OnUpdateProviderEvent fromSignaling(JSONObject json) throws JSONException {
        return from(json, Type.UPDATE);
    }

    public static OnUpdateProviderEvent fromHttpResponse(JSONObject json) throws JSONException {
        return from(json, Type.HTTP);
    }
}
