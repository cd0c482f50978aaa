/*
 * The three overrides of a build their request through request, which rewrites the URL and copies
 * the headers. They differ only in method and body: a plain GET, a POST of raw bytes, or a POST of
 * form fields. send runs each call synchronously on one shared client and closes the response
 * before returning.
 */
package com.renrazo.base.network;

import android.util.Pair;

import com.bytedance.common.utility.k;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import standin.backend.BackendHost;

/**
 * The app's plain HTTP client for SDKs that fetch URLs themselves (installed with k.a(client)).
 * Requests go to the backend host setting, whatever host the URL names. A status other than 2xx
 * throws HttpResponseException; otherwise the body comes back as text.
 */
public class OpenLanguageNetwork extends k {

    /**
     * One client serves every call, so its connection pool is reused; connecting and reading each
     * give up after 15 seconds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    @Override
    public String a(String url, Map<String, String> headers, a_2 options) throws Exception {
        return send(request(url, headers).get());
    }

    @Override
    public String a(String url, byte[] body, Map<String, String> headers, a_2 options) throws Exception {
        String contentType = headers == null ? null : headers.get("Content-Type");
        // With no Content-Type header the bytes go out with a null media type; MediaType.parse
        // also gives null for a value it cannot parse.
        MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
        // A null body is sent as an empty one.
        return send(request(url, headers).post(RequestBody.create(mediaType, body == null ? new byte[0] : body)));
    }

    @Override
    public String a(String url, List<Pair<String, String>> params, Map<String, String> headers, a_2 options) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Pair<String, String> param : params) {
                // A null value is sent as an empty field, so Pair("q", null) posts q=.
                form.add(param.first, param.second == null ? "" : param.second);
            }
        }
        return send(request(url, headers).post(form.build()));
    }

    private static Request.Builder request(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(BackendHost.rewrite(url));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // Entries with a null key or value are skipped, because builder.header throws on
                // nulls.
                if (header.getKey() != null && header.getValue() != null) {
                    // header replaces any earlier value for the same name, so each name is sent
                    // once.
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        return builder;
    }

    private static String send(Request.Builder builder) throws IOException {
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            // isSuccessful covers codes 200 to 299; a 304 or a 404 throws with its code and reason
            // phrase.
            if (!response.isSuccessful()) {
                throw new HttpResponseException(response.code(), response.message());
            }
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        }
    }
}
