// Stand-in for the maker's JS bridge SDK: the answer of a bridge call: code (1 success, 0 error),
// msg and data. a / e hold the factory (a(data, msg) success, a(msg) / a(msg, data) error, a()
// success with no data).
package com.bytedance.sdk.bridge.model;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeResult {
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_ERROR = 0;
    public static final int CODE_NO_HANDLER = -2;

    public static final Factory a = new Factory();
    public static final Factory e = a;

    /** The code; a caller may set it after building the result. */
    public int b;
    private final String msg;
    private final JSONObject data;

    public BridgeResult(int code, String msg, JSONObject data) {
        this.b = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() { return b; }

    public String getMsg() { return msg; }

    public JSONObject getData() { return data; }

    /** The answer as the page receives it: {"code", "msg", "data"}. */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", b);
            json.put("msg", msg == null ? "" : msg);
            json.put("data", data == null ? new JSONObject() : data);
        } catch (JSONException ignored) {
        }
        return json;
    }

    @Override
    public String toString() {
        return toJSON().toString();
    }

    /** The codes a caller sets on a result. */
    public enum CODE {
        SUCCESS(CODE_SUCCESS), ERROR(CODE_ERROR), NO_HANDLER(CODE_NO_HANDLER), NO_PRIVILEGE(-1), PARAMS_ERROR(-3);

        public final int value;

        CODE(int value) {
            this.value = value;
        }
    }

    public static class Factory {
        public BridgeResult a() {
            return new BridgeResult(CODE_SUCCESS, "success", null);
        }

        public BridgeResult a(JSONObject data, String msg) {
            return new BridgeResult(CODE_SUCCESS, msg, data);
        }

        public BridgeResult a(String msg) {
            return new BridgeResult(CODE_ERROR, msg, null);
        }

        public BridgeResult a(String msg, JSONObject data) {
            return new BridgeResult(CODE_ERROR, msg, data);
        }

        /** The page may not call the function. */
        public BridgeResult c(String msg) {
            return new BridgeResult(CODE.NO_PRIVILEGE.value, msg, null);
        }

        /** The call's parameters are missing or invalid. */
        public BridgeResult d(String msg) {
            return new BridgeResult(CODE.PARAMS_ERROR.value, msg, null);
        }

        /** No module handles the function. */
        public BridgeResult b(String function) {
            return new BridgeResult(CODE_NO_HANDLER, "no handler for " + function, null);
        }
    }
}
