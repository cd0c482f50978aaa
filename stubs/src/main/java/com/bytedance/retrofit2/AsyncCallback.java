// Stand-in for the maker's Retrofit fork: a callback answered on the worker thread, before any
// hand-over to the main thread.
package com.bytedance.retrofit2;

public interface AsyncCallback<T> extends Callback<T> {
    void onAsyncPreRequest(PreRequest preRequest);

    void onAsyncResponse(Call<T> call, SsResponse<T> response);
}
