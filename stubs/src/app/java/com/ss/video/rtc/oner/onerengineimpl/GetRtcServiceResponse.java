// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.onerengineimpl.GetRtcServiceResponse.
package com.ss.video.rtc.oner.onerengineimpl;

import org.json.JSONObject;

/** The rtc service's answer: which provider to use and the ids and token it issued. */
public class GetRtcServiceResponse {
    public int code;
    public String message;
    public String provider;
    public String appID;
    public String roomID;
    public String userID;
    public String token;

    public static GetRtcServiceResponse fromSignaling(JSONObject json) {
        GetRtcServiceResponse r = new GetRtcServiceResponse();
        r.code = json.optInt("code");
        r.message = json.optString("message");
        JSONObject data = json.optJSONObject("data");
        JSONObject src = data != null ? data : json;
        r.provider = src.optString("provider");
        r.appID = src.optString("appID");
        r.roomID = src.optString("roomID");
        r.userID = src.optString("userID");
        r.token = src.optString("token");
        return r;
    }

    @Override
    public String toString() {
        return "GetRtcServiceResponse{code=" + code + ", message=" + message + ", provider=" + provider
                + ", appID=" + appID + ", roomID=" + roomID + ", userID=" + userID + "}";
    }
}
