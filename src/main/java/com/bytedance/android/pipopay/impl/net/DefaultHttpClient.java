// The part of the maker's PipoPay SDK the checkout lacks: its HTTP client, posting form data with
// OkHttp.
package com.bytedance.android.pipopay.impl.net;

import com.bytedance.android.pipopay.api.PipoHttpClient;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Synchronous form POST behind the SDK's PipoHttpClient. It blocks the calling thread until the
 * answer arrives, so it has to run off the Android main thread.
 */
public class DefaultHttpClient implements PipoHttpClient {
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public String post(String url, Map<String, String> params) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(standin.backend.BackendHost.rewrite(url)).post(body.build()).build();
        try (Response response = client.newCall(request).execute()) {
            // Any HTTP status returns its body and only I/O errors throw; try-with-resources
            // closes the response, and a missing body yields an empty string.
            return response.body() == null ? "" : response.body().string();
        }
    }
}
