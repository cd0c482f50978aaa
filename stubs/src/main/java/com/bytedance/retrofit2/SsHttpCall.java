// Stand-in for the maker's Retrofit fork: the HTTP call of one API method invocation. It sends the
// request through OkHttp to the backend host (standin.backend.BackendHost) and converts the body.
// A status other than 2xx fails with HttpResponseException. Its field serviceMethod is read by
// name (NetCacheManager).
package com.bytedance.retrofit2;

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import standin.backend.BackendHost;

public final class SsHttpCall<T> implements Call<T>, MetricsCollectable, RequestInfoProvider {
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();
    static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "retrofit-call");
        thread.setDaemon(true);
        return thread;
    });

    private final ServiceMethod<T> serviceMethod;
    private final Object[] args;
    private volatile boolean canceled;
    private boolean executed;
    private okhttp3.Call rawCall;
    private com.bytedance.retrofit2.b.c request;

    SsHttpCall(ServiceMethod<T> serviceMethod, Object[] args) {
        this.serviceMethod = serviceMethod;
        this.args = args;
    }

    synchronized com.bytedance.retrofit2.b.c request() throws IOException {
        if (request == null) {
            request = serviceMethod.toRequest(args);
        }
        return request;
    }

    @Override
    public SsResponse<T> execute() throws Exception {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }
        com.bytedance.retrofit2.b.c req = request();
        okhttp3.Call call;
        synchronized (this) {
            if (canceled) {
                throw new IOException("Canceled");
            }
            call = CLIENT.newCall(toOkRequest(req));
            rawCall = call;
        }
        try (Response response = call.execute()) {
            List<Header> headers = new ArrayList<>();
            for (int i = 0; i < response.headers().size(); i++) {
                headers.add(new Header(response.headers().name(i), response.headers().value(i)));
            }
            ResponseBody body = response.body();
            byte[] bytes = body == null ? new byte[0] : body.bytes();
            MediaType contentType = body == null ? null : body.contentType();
            com.bytedance.retrofit2.b.d raw = new com.bytedance.retrofit2.b.d(req.c, response.code(), response.message(),
                    headers, new com.bytedance.retrofit2.mime.e(contentType == null ? null : contentType.toString(), bytes));
            if (!raw.a()) {
                throw new HttpResponseException(raw.c, raw.e);
            }
            return SsResponse.success(serviceMethod.toResponse(raw.f), raw);
        }
    }

    private static Request toOkRequest(com.bytedance.retrofit2.b.c req) throws IOException {
        Request.Builder builder = new Request.Builder().url(BackendHost.rewrite(req.c));
        for (com.bytedance.retrofit2.b.b_2 header : req.d) {
            if (header != null && header.b != null && header.c != null) {
                builder.addHeader(header.b, header.c);
            }
        }
        RequestBody body = null;
        TypedOutput out = req.e;
        // A GET or HEAD goes out without a body, as HTTP has it.
        if (out != null && okhttp3.internal.http.HttpMethod.permitsRequestBody(req.a.toUpperCase())) {
            Buffer buffer = new Buffer();
            out.writeTo(buffer.outputStream());
            body = RequestBody.create(out.mimeType() == null ? null : MediaType.parse(out.mimeType()), buffer.readByteArray());
        } else if ("POST".equalsIgnoreCase(req.a) || "PUT".equalsIgnoreCase(req.a) || "PATCH".equalsIgnoreCase(req.a)) {
            body = RequestBody.create(null, new byte[0]);
        }
        return builder.method(req.a.toUpperCase(), body).build();
    }

    @Override
    public void enqueue(final d<T> callback) {
        // Each enqueued call runs execute() on a pooled daemon thread, so a second enqueue, or an
        // enqueue after execute, reports "Already executed." through onFailure; Retrofit's call
        // throws that IllegalStateException from enqueue itself.
        WORKERS.execute(() -> {
            SsResponse<T> response;
            try {
                response = execute();
            } catch (Throwable t) {
                callback.onFailure(this, t);
                return;
            }
            callback.onResponse(this, response);
        });
    }

    @Override
    public void cancel() {
        okhttp3.Call call;
        synchronized (this) {
            canceled = true;
            call = rawCall;
        }
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public SsHttpCall<T> clone() {
        return new SsHttpCall<>(serviceMethod, args);
    }

    @Override
    public void doCollect() {
        // Nothing is measured beyond what the response carries.
    }

    @Override
    public Object getRequestInfo() {
        // No request info is gathered.
        return null;
    }
}
