// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.report.OnerReport.
package com.ss.video.rtc.oner.report;

import com.ss.video.rtc.oner.stats.RtcStats;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * The wrapper's telemetry. No collector can be had: each event is kept (the last 200) with the
 * session's ids, for the log and for a look from a test.
 */
public class OnerReport {
    public enum EVENT {
        BEGIN_SUBSCRIBE_VIDEO, BEGIN_SUBSCRIBE_AUDIO, SUBSCRIBE_VIDEO_SUCCESS, SUBSCRIBE_AUDIO_SUCCESS
    }

    public static final List<String> firstVideoUserList = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> firstAudioUserList = Collections.synchronizedList(new ArrayList<>());
    private static final LinkedList<JSONObject> EVENTS = new LinkedList<>();
    private static final JSONObject COMMON = new JSONObject();

    private static void common(String key, Object value) {
        synchronized (COMMON) {
            try {
                COMMON.put(key, value);
            } catch (JSONException ignored) {
            }
        }
    }

    private static void event(String name, Object... kv) {
        JSONObject e = new JSONObject();
        try {
            e.put("event", name);
            e.put("time", System.currentTimeMillis());
            for (int i = 0; i + 1 < kv.length; i += 2) e.put(String.valueOf(kv[i]), kv[i + 1]);
            synchronized (COMMON) {
                e.put("common", new JSONObject(COMMON.toString()));
            }
        } catch (JSONException ignored) {
        }
        synchronized (EVENTS) {
            EVENTS.add(e);
            if (EVENTS.size() > 200) EVENTS.removeFirst();
        }
    }

    /** The events kept, oldest first. */
    public static List<JSONObject> events() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void init() {
        firstVideoUserList.clear();
        firstAudioUserList.clear();
    }

    public static void setSessionId(String v) { common("session_id", v); }
    public static void setOnerProvider(String v) { common("provider", v); }
    public static void setUserId(String v) { common("user_id", v); }
    public static void setRoomId(String v) { common("room_id", v); }
    public static void setOnerAppId(String v) { common("oner_app_id", v); }
    public static void setOnerUserId(String v) { common("oner_user_id", v); }
    public static void setOnerRoomId(String v) { common("oner_room_id", v); }
    public static void setRtcAppId(String v) { common("rtc_app_id", v); }
    public static void setMediaServer(String v) { common("media_server", v); }
    public static void setSignalingServer(String v) { common("signaling_server", v); }
    public static void setAppStatus(String v) { common("app_status", v); }
    public static void setJoinRoomStartTime(long v) { common("join_room_start", v); }
    public static void setWebSocketConnectStartTime(long v) { common("ws_connect_start", v); }
    public static void setSignalingStartTime(String signaling, long v) { common("signaling_start_" + signaling, v); }

    public static void sdkOnerAPICall(int result, String params, String api) { event("oner_api", "result", result, "params", params, "api", api); }
    public static void sdkRtcAPICall(int result, String params, String api) { event("rtc_api", "result", result, "params", params, "api", api); }
    public static void sdkRtcAPICallback(int result, String params, String api) { event("rtc_callback", "result", result, "params", params, "api", api); }
    public static void error(int code, String message) { event("error", "code", code, "message", message); }
    public static void joinRoom(int result) { event("join_room", "result", result); }
    public static void reportState(String state, String result, String extra) { event("state", "state", state, "result", result, "extra", extra); }
    public static void onerSignalingReport(String signaling, int code, String message) { event("signaling", "signaling", signaling, "code", code, "message", message); }
    public static void onerWebsocketReport(String state, int code, String message) { event("websocket", "state", state, "code", code, "message", message); }
    public static void onerTransportExt(int code, String message, String stage) { event("transport", "code", code, "message", message, "stage", stage); }
    public static void onerUpdateRtcProviderReport(int code, String message) { event("update_provider", "code", code, "message", message); }
    public static void firstAudioFrame(int code, String uid, int elapsed) { event("first_audio_frame", "code", code, "uid", uid, "elapsed", elapsed); }
    public static void firstVideoFrame(int code, String uid, int elapsed) { event("first_video_frame", "code", code, "uid", uid, "elapsed", elapsed); }
    public static void beginSubscribeMedia(EVENT type, String uid) { event("subscribe", "type", type.name(), "uid", uid); }
    public static void subscribeMediaSuccess(EVENT type, String uid, long time) { event("subscribe", "type", type.name(), "uid", uid, "cost", time); }

    public static void streamStatistics(int code, List<StreamInfo> streams, RtcStats stats, DeviceOtherInfo device) {
        event("stream_stats", "code", code, "streams", streams == null ? 0 : streams.size(),
                "tx_audio_kbps", stats == null ? 0 : stats.txAudioKBitRate,
                "memory", device == null ? 0 : device.memory);
    }
}
