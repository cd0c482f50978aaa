/*
 * Asks every configured host in parallel for the RTC service configuration, keeps the first HTTP
 * 200 reply and turns its data into a provider-update event. httpRequestRtcService runs on the
 * HTTP pool. It resets the shared static state, sizes mCountDownLatch to the host count and calls
 * sendHttpRequest, which enqueues one asynchronous POST per host tagged with that latch. The
 * shared callback counts the latch down on each reply or failure and stores only the first
 * accepted response in mFirstResponse. After the wait, the task parses that response and posts the
 * event when its code is 0; cancelRtcHttpRequest and clear change the volatile flags the callback
 * reads.
 */
package com.ss.video.rtc.oner.signaling;

import android.os.Build;

import com.ss.video.rtc.oner.event.OnUpdateProviderEvent;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.utils.ExceptionUtils;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestController {
    /**
     * Default host list; the static initializer installs it as mHost until setHost replaces it.
     */
    public static final String[] HOST_INLINE = new String[]{"signal-main.example", "signal-backup.example", "signal-direct-sg.example", "signal-direct-va.example"};
    /**
     * Latch for the current round, recreated each round with one count per host; each request also
     * carries it as its tag.
     */
    public static CountDownLatch mCountDownLatch;
    private static String[] mHost;
    private static Callback mCallback;
    private static final MediaType JSON_MEDIA_TYPE;
    /**
     * Set by cancelRtcHttpRequest; while true a new round is skipped, the callback rejects
     * replies, and a stored reply is closed rather than parsed.
     */
    public static volatile boolean mIsRtcHttpRequestCancel;
    /**
     * Lets only one reply per round be accepted; reset at the start of each round and by clear.
     */
    public static volatile boolean mIsGetResponse;
    public static Response mFirstResponse = null;
    /**
     * Host reported by getSignalAdds; empty until a round has finished waiting.
     */
    private static String mSignalAddUsed = "";

    public HttpRequestController() {
    }

    /**
     * A null argument leaves the current list in place; the length of the stored array sets the
     * latch count of later rounds.
     */
    public static void setHost(String[] host) {
        if (host != null) {
            mHost = host;
        }

    }

    public static String getSignalAdds() {
        return mSignalAddUsed;
    }

    /**
     * A serviceLevel of -1 leaves that field out of the request body, and a null provider is sent
     * as an empty string.
     */
    public static void httpRequestRtcService(final String token, final String provider, final int serviceLevel) {
        OnerThreadpool.postToHttp(() -> {
            OnerLogUtil.i("HttpRequestController", "Http request rtc provider start");
            if (!mIsRtcHttpRequestCancel) {
                mIsRtcHttpRequestCancel = false;
                mIsGetResponse = false;
                mFirstResponse = null;
                OnerReport.setSignalingStartTime("httpGetRTCService", System.currentTimeMillis());
                // One count per host: with the four default hosts the wait ends after four replies
                // or failures, or at the timeout. An empty host list gives a count of zero, so the
                // wait returns at once.
                mCountDownLatch = new CountDownLatch(mHost.length);
                OnerReport.onerSignalingReport("call-httpGetRTCService", 0, "token:" + token);
                sendHttpRequest(token, provider, serviceLevel);

                // Wait until every host has answered or the timeout expires
                try {
                    // The boolean result of await is not checked, so a timeout and a full count
                    // are handled alike: whatever reply is stored by then is used.
                    mCountDownLatch.await(10L, TimeUnit.SECONDS);
                    OnerLogUtil.i("HttpRequestController", " Current thread is working");
                } catch (InterruptedException e) {
                    OnerLogUtil.e("HttpRequestController", "CountDownLatch wait error : " + ExceptionUtils.stackTrace(e));
                }

                // Records the first entry of the host list, not the host whose reply was stored.
                mSignalAddUsed = mHost[0];
                if (mFirstResponse != null && !mIsRtcHttpRequestCancel) {
                    OnerLogUtil.i("HttpRequestController", "get response form decision center success");
                    if (mFirstResponse.body() != null) {
                        OnerLogUtil.i("HttpRequestController", "http request : " + mFirstResponse.body().toString());

                        try {
                            // string() reads and closes the body, so this path needs no separate
                            // close.
                            String responseStr = mFirstResponse.body().string();
                            OnerLogUtil.i("HttpRequestController", "responseStr : " + responseStr);
                            JSONObject responseJson = new JSONObject(responseStr);
                            // A missing code reads as -1 and is reported like any other; only code
                            // 0 yields an event, and a missing data object then throws
                            // JSONException, which is logged.
                            int code = responseJson.optInt("code", -1);
                            OnerReport.onerSignalingReport("httpGetRTCService", code, responseStr);
                            if (code == 0) {
                                JSONObject dataJson = responseJson.getJSONObject("data");
                                OnUpdateProviderEvent event = OnUpdateProviderEvent.fromHttpResponse(dataJson);
                                OnerEventDispatcher.post(event);
                            }
                        } catch (IOException e) {
                            OnerLogUtil.e("HttpRequestController", "http request callback exception : " + e.getMessage());
                        } catch (JSONException e) {
                            OnerLogUtil.e("HttpRequestController", "http request callback exception : " + e.getMessage());
                        }
                    } else {
                        OnerLogUtil.i("HttpRequestController", "response body is empty !");
                    }
                } else {
                    // A reply stored before a cancel is released here because it will not be
                    // parsed.
                    if (mFirstResponse != null) {
                        mFirstResponse.close();
                    }
                    OnerLogUtil.i("HttpRequestController", "request config from decision center get no response or canceled");
                }

            }
        });
    }

    private static void sendHttpRequest(String token, String provider, int serviceLevel) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the connect timeout is set; builder.build() inside the loop makes a new client from
        // these settings for each host.
        builder.connectTimeout(10L, TimeUnit.SECONDS);

        // A JSONException while building one request ends the loop, so later hosts get no request
        // and their latch counts are released only by the timeout.
        try {
            for (int i = 0; i < mHost.length; ++i) {
                Request request = buildConfigureRequest(token, provider, serviceLevel, mHost[i]);
                OnerLogUtil.i("HttpRequestController", "http request url:" + request.url().toString() + " request :" + request.body().toString());
                // enqueue returns at once; mCallback runs later on OkHttp's dispatcher threads.
                builder.build().newCall(request).enqueue(mCallback);
            }
        } catch (JSONException e) {
            OnerLogUtil.e("HttpRequestController", "build http request exception : " + e.getMessage());
        }

    }

    /**
     * Affects replies that arrive afterwards and the check after the wait; passing false allows
     * new rounds again.
     */
    public static void cancelRtcHttpRequest(boolean cancel) {
        OnerLogUtil.i("HttpRequestController", "Http request rtc provider cancel");
        mIsRtcHttpRequestCancel = cancel;
    }

    /**
     * Posted to the same HTTP pool as the request task, and resets the cancel flag as well as the
     * stored reply.
     */
    public static void clear() {
        OnerThreadpool.postToHttp(() -> {
            OnerLogUtil.i("HttpRequestController", "Http request clear");
            mIsRtcHttpRequestCancel = false;
            mIsGetResponse = false;
            mFirstResponse = null;
        });
    }

    private static Request buildConfigureRequest(String token, String provider, int serviceLevel, String host) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("provider", provider == null ? "" : provider);
        json.put("deviceType", "android");
        json.put("deviceApi", String.valueOf(Build.VERSION.SDK_INT));
        json.put("deviceModel", Build.MODEL);
        json.put("sdkVersion", "2.7.18");
        if (serviceLevel != -1) {
            json.put("serviceLevel", serviceLevel);
        }

        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json.toString());
        return (new Request.Builder()).url(String.format("https://%s/fusion/get_rtc_service", host)).post(body).tag(mCountDownLatch).build();
    }

    static {
        mHost = HOST_INLINE;
        // The first successful (HTTP 200) response from any host is kept
        mCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Locks the single shared callback object, so the check and set of mIsGetResponse
                // cannot interleave between two replies.
                synchronized (this) {
                    OnerLogUtil.i("HttpRequestController", "http request fail: " + e.getMessage());
                    ((CountDownLatch) call.request().tag()).countDown();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                synchronized (this) {
                    OnerLogUtil.i("HttpRequestController", HttpRequestController.mCountDownLatch.getCount() + " Response : " + response.toString());
                    // A reply is kept only if no cancel is set, none was kept yet this round and
                    // the status is 200; any other reply, including a second 200, is closed.
                    if (!HttpRequestController.mIsRtcHttpRequestCancel && !HttpRequestController.mIsGetResponse && response.code() == 200) {
                        HttpRequestController.mIsGetResponse = true;
                        HttpRequestController.mFirstResponse = response;
                        OnerLogUtil.i("HttpRequestController", "Get First Response : " + response.toString());
                    } else {
                        response.close();
                    }
                    ((CountDownLatch) call.request().tag()).countDown();

                }
            }
        };
        // Media type of the JSON POST bodies built by buildConfigureRequest.
        JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        mIsRtcHttpRequestCancel = false;
        mIsGetResponse = false;
    }
}
