/*
 * Sends POST requests over one shared OkHttp client and reports each outcome to a callback of type
 * a. The single instance is created lazily by the holder class the first time inst() is called, so
 * the client and its five-second connect, read and write timeouts are built once and reused.
 * enqueue builds the request from the fields of b and runs it asynchronously, and convert turns a
 * successful response into a c built from the status code, message and body bytes.
 */
package com.bytedance.learning.customerservicesdk.models.im.http;

import com.bytedance.im.core.internal.queue.a.a;
import com.bytedance.im.core.internal.queue.a.b;
import com.bytedance.im.core.internal.queue.a.c;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class IMHttpManager {

    /**
     * Shared by every request, so OkHttp can reuse its connection pool and dispatcher threads
     * across calls.
     */
    private OkHttpClient mClient;
    public static final String TAG = IMHttpManager.class.getSimpleName();

    public static IMHttpManager inst() {
        return IMHttpManager.Holder.sInstance;
    }

    /**
     * Initialization-on-demand holder: the JVM loads this class and creates the instance only on
     * the first inst() call, which needs no explicit locking.
     */
    private static class Holder {
        public static final IMHttpManager sInstance = new IMHttpManager();
    }

    private IMHttpManager() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build();
    }

    public void enqueue(b data, final a callback) {
        // The content type is parsed from data.b, the body is data.c, and the request always goes
        // out as a POST to data.a.
        RequestBody rb = RequestBody
                .create(MediaType.parse(data.b), data.c);
        Request request = new Request.Builder()
                .url(data.a)
                .post(rb)
                .build();
        Call call = mClient.newCall(request);
        // OkHttp runs these methods on its dispatcher threads, so the callback is invoked off the
        // calling thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    // A transport failure has no HTTP status, so a fixed 400 is passed along with
                    // the exception.
                    callback.a(e, "", "", 400);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                if (callback != null) {
                    // Any 2xx response is converted into a c; any other status becomes a
                    // RuntimeException holding the reason phrase, so a 404 reports that exception
                    // together with code 404.
                    if (response.isSuccessful()) {
                        callback.a(convert(response), "", "", response.code());
                    } else {
                        callback.a(
                                new RuntimeException(response.message()),
                                "",
                                "",
                                response.code());
                    }
                }
                } finally {
                    // Closing in finally releases the connection even if the callback throws; by
                    // this point convert has already read the body.
                    response.close();
                }
            }
        });
    }

    /**
     * Reads the whole body into memory; if the body is missing or reading it fails, the exception
     * is swallowed and null is passed to the builder in place of the bytes.
     */
    public c convert(Response response) {
        byte[] body = null;
        try {
            body = response.body().bytes();
        } catch (Exception e) {
            // an unreadable body is passed on as null
        }
        return new c.a()
                .a(response.code())
                .a(response.message())
                .a(body)
                .a;
    }

}
