package com.facebook.net;

import com.bytedance.ttnet.http.HttpRequestInfo;

import org.json.JSONObject;

/** Hears each image request the image fetcher makes: its time (ms), its start, the response, its request info, the error, and extra fields. */
public interface ImageNetworkCallback {
    void onImageOkCallBack(long duration, long sendTime, ResponseWrap response, HttpRequestInfo requestInfo, Throwable error, JSONObject extra);

    void onImageErrorCallBack(long duration, long sendTime, ResponseWrap response, HttpRequestInfo requestInfo, Throwable error, JSONObject extra);
}
