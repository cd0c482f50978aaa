// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.utils.TokenUtils.
package com.ss.video.rtc.oner.utils;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/** The service token: the app's token with the app, room and user it was issued for. */
public class TokenUtils {
    public static String buildToken(String token, String appId, String roomId, String userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("token", token == null ? "" : token);
            json.put("appID", appId == null ? "" : appId);
            json.put("roomID", roomId == null ? "" : roomId);
            json.put("userID", userId == null ? "" : userId);
        } catch (JSONException e) {
            return token;
        }
        return Base64.encodeToString(json.toString().getBytes(), Base64.NO_WRAP);
    }

    /** The fields buildToken packed, or null for a token it did not build. */
    public static JSONObject parseToken(String realToken) {
        try {
            return new JSONObject(new String(Base64.decode(realToken, Base64.NO_WRAP)));
        } catch (Exception e) {
            return null;
        }
    }
}
