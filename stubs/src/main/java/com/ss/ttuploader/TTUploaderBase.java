// Stand-in for the maker's media uploader: what the image and video uploaders share. The maker's
// storage service cannot be had, so start() reports, on the main thread, that the upload failed
// (error code ERROR_NO_SERVICE) and logs the attempt in UploadEventManager.
package com.ss.ttuploader;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

abstract class TTUploaderBase {
    public static final int ERROR_NO_SERVICE = -70001;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    String domain;
    String authorization;
    String userKey;
    Map<String, Object> config;
    boolean closed;

    public void setAuthorization(String authorization) { this.authorization = authorization; }
    public void setUserKey(String userKey) { this.userKey = userKey; }
    public void setConfig(Map<String, Object> config) { this.config = config; }
    public void setSliceReTryCount(int count) { }
    public void setFileRetryCount(int count) { }
    public void setSocketNum(int num) { }
    public void setSliceTimeout(int timeout) { }
    public void setSliceSize(int size) { }
    public void setUploadCookie(String cookie) { }
    public void setMaxFailTime(int times) { }
    public void setEnableHttps(int enable) { }
    public void setEnableHttps(boolean enable) { }
    public void setOpenBoe(boolean open) { }
    public void setOpenBoe(int open) { }

    public void close() {
        closed = true;
    }

    abstract boolean isImage();

    abstract void reportFailure();

    public void start() {
        JSONObject event = new JSONObject();
        try {
            event.put("domain", domain);
            event.put("error", ERROR_NO_SERVICE);
        } catch (JSONException ignored) {
        }
        UploadEventManager.instance.add(isImage(), event);
        MAIN.post(() -> {
            if (!closed) reportFailure();
        });
    }
}
