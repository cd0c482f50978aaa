// Stand-in for the maker's network SDK (TTNet): API services over the Retrofit stand-in, with its
// built-in converters (text and raw bodies).
package com.bytedance.ttnet.utils;

import com.bytedance.retrofit2.Retrofit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RetrofitUtils {
    private static final Map<String, Retrofit> RETROFITS = new ConcurrentHashMap<>();

    public static <S> S createService(String baseUrl, Class<S> service) {
        String url = baseUrl == null ? "" : baseUrl;
        Retrofit retrofit = RETROFITS.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(url).build();
            RETROFITS.put(url, retrofit);
        }
        return retrofit.create(service);
    }

    /** createService under its renamed name. */
    public static <S> S a(String baseUrl, Class<S> service) {
        return createService(baseUrl, service);
    }
}
