package com.renrazo.dravovik.push;

import org.json.JSONObject;

/**
 * A push message as the push service delivers it (a JSON object), read field by field; the fields
 * the show path sets later (the channel it came by, whether it is a client message, its extra
 * text) are filled in by MessageShowHandler.showFromJson.
 */
public class PushMessage {
    public int id;
    public String title;
    public String text;
    public String openUrl;
    public String imageUrl;
    public int imageType;
    public int lockType;
    public String callbackUrl;
    public String postBack;
    public boolean isLocalPush;
    public int ping;
    public int openMode;
    public int filterMode;
    public int alertLevel;
    public boolean useLed;
    public boolean useSound;
    public boolean useVibrate;
    public String soundUrl;
    public boolean disablePopWindow;
    public JSONObject paramsJson;
    public Extra extra;

    public JSONObject json;
    public boolean isClientApn;
    public int messageFrom;
    public String messageExtra;
    public boolean dialogBlocked;

    public PushMessage(JSONObject json) {
        this.json = json;
        id = json.optInt("id", 0);
        title = json.optString("title", "");
        text = json.optString("text", "");
        openUrl = json.optString("open_url", "");
        imageUrl = json.optString("image_url", "");
        imageType = json.optInt("image_type", 0);
        lockType = json.optInt("lock_type", 0);
        callbackUrl = json.optString("callback", "");
        postBack = json.optString("post_back", "");
        isLocalPush = json.optBoolean("is_local_push", false);
        ping = json.optInt("is_ping", 0);
        openMode = json.optInt("open_mode", 1);
        filterMode = json.optInt("filter", 1);
        alertLevel = json.optInt("alert_type", 0);
        useLed = json.optInt("use_led", 0) > 0;
        useSound = json.optInt("sound", 0) > 0;
        useVibrate = json.optInt("use_vibrator", 0) > 0;
        soundUrl = json.optString("sound_url", "");
        disablePopWindow = json.optInt("disable_pop_window", 0) > 0;
        paramsJson = json.optJSONObject("params");
        extra = new Extra(json.optJSONObject("extra"));
    }

    /** A silent message makes no sound, light or vibration and is not stuck on top. */
    public boolean isSilent() {
        return extra.silent;
    }

    /** The message's extra settings ("extra" in the JSON; all off when absent). */
    public static class Extra {
        public String soundUrl;
        public boolean fullScreen;
        public int recordType;
        public int stickTop;
        public boolean silent;
        public StrongInfo strongInfo;

        Extra(JSONObject json) {
            JSONObject source = json == null ? new JSONObject() : json;
            soundUrl = source.optString("sound_url", "");
            fullScreen = source.optInt("full_screen", 0) > 0;
            recordType = source.optInt("record_type", 0);
            stickTop = source.optInt("stick_top", 0);
            silent = source.optInt("silent", 0) > 0;
            strongInfo = new StrongInfo(source.optJSONObject("strong_info"));
        }
    }

    /** Whether the message is a strong one, shown even where dialogs are turned off. */
    public static class StrongInfo {
        public boolean isStrong;

        StrongInfo(JSONObject json) {
            isStrong = json != null && json.optInt("is_strong", 0) > 0;
        }
    }
}
