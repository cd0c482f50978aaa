// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.socket.client.Socket.
package com.ss.video.rtc.oner.socket.client;

import com.ss.video.rtc.oner.socket.emitter.Emitter;
import com.ss.video.rtc.oner.utils.TokenUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The signaling socket. The signaling service can't be had, so this socket answers in process as
 * the service would: getRTCService gives the Agora provider for the room and user packed in the
 * token (702 for a token without a room), joinRoom / leaveRoom / report are acknowledged with 200.
 */
public class Socket extends Emitter {
    private final String uri;
    private boolean connected;
    private final Map<String, String> rooms = new HashMap<>();

    Socket(String uri, IO.Options options) {
        this.uri = uri;
    }

    public Socket connect() {
        emit("connecting");
        connected = true;
        emit("connect");
        return this;
    }

    public Socket close() {
        if (connected) {
            connected = false;
            emit("disconnect", "io client disconnect");
        }
        return this;
    }

    public boolean connected() {
        return connected;
    }

    @Override
    public Emitter emit(String event, Object... args) {
        Ack ack = args.length > 0 && args[args.length - 1] instanceof Ack ? (Ack) args[args.length - 1] : null;
        if (ack == null) {
            return super.emit(event, args);
        }
        JSONObject message = args.length > 1 && args[0] instanceof JSONObject ? (JSONObject) args[0] : new JSONObject();
        ack.call(answer(event, message));
        return this;
    }

    private JSONObject answer(String event, JSONObject message) {
        JSONObject r = new JSONObject();
        try {
            if ("getRTCService".equals(event)) {
                JSONObject t = TokenUtils.parseToken(message.optString("token"));
                if (t == null || t.optString("roomID").isEmpty() || t.optString("userID").isEmpty()) {
                    r.put("code", 702);
                    r.put("message", "wrong channel id");
                    return r;
                }
                String requested = message.optString("provider");
                r.put("code", 200);
                r.put("message", "ok");
                JSONObject data = new JSONObject();
                data.put("provider", requested.isEmpty() ? "agora" : requested);
                data.put("appID", t.optString("appID"));
                data.put("roomID", t.optString("roomID"));
                data.put("userID", t.optString("userID"));
                data.put("token", t.optString("token"));
                r.put("data", data);
            } else if ("joinRoom".equals(event)) {
                rooms.put(message.optString("userID"), message.optString("roomID"));
                r.put("code", 200);
            } else if ("leaveRoom".equals(event)) {
                rooms.remove(message.optString("userID"));
                r.put("code", 200);
            } else {
                r.put("code", 200);
            }
        } catch (JSONException e) {
            // put with a String key never throws here
        }
        return r;
    }
}
