// Stand-in for the maker's Retrofit fork: com.bytedance.retrofit2.SsResponse.
package com.bytedance.retrofit2;

public final class SsResponse<T> extends r<T> {
    private SsResponse(com.bytedance.retrofit2.b.d rawResponse, T body) {
        super(rawResponse, body);
    }

    public static <T> SsResponse<T> success(T body, com.bytedance.retrofit2.b.d rawResponse) {
        return new SsResponse<>(rawResponse, body);
    }
}
