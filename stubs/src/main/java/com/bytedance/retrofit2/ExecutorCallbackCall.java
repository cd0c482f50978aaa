// Stand-in for the maker's Retrofit fork: the Call an API method returns. It runs the HTTP call
// (its field delegate, read by name in NetCacheManager) and hands the result to the callback
// through the callback executor (the main thread). An AsyncCallback hears the response on the
// worker thread instead.
package com.bytedance.retrofit2;

import java.util.concurrent.Executor;

final class ExecutorCallbackCall<T> implements Call<T> {
    private final Executor callbackExecutor;
    private final SsHttpCall<T> delegate;

    ExecutorCallbackCall(Executor callbackExecutor, SsHttpCall<T> delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public SsResponse<T> execute() throws Exception {
        return delegate.execute();
    }

    @Override
    public void enqueue(final d<T> callback) {
        if (callback == null) {
            throw new NullPointerException("callback == null");
        }
        final ExecutorCallbackCall<T> call = this;
        if (callback instanceof AsyncCallback) {
            ((AsyncCallback<T>) callback).onAsyncPreRequest(new PreRequest());
        }
        delegate.enqueue(new d<T>() {
            @Override
            public void onResponse(b_2<T> ignored, r<T> response) {
                if (callback instanceof AsyncCallback) {
                    ((AsyncCallback<T>) callback).onAsyncResponse(call, (SsResponse<T>) response);
                    return;
                }
                callbackExecutor.execute(() -> {
                    if (delegate.isCanceled()) {
                        callback.onFailure(call, new java.io.IOException("Canceled"));
                    } else {
                        callback.onResponse(call, response);
                    }
                });
            }

            @Override
            public void onFailure(b_2<T> ignored, Throwable t) {
                callbackExecutor.execute(() -> callback.onFailure(call, t));
            }
        });
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public Call<T> clone() {
        return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
    }
}
