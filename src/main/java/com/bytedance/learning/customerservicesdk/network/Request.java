/*
 * Bridges callback-based network calls into RxJava Observables through one lazily created shared
 * instance. callToObservable checks connectivity first, then enqueues the call and emits its raw
 * response once, and requestData maps that response either to its data or to a ResponseError.
 * getClient hands Retrofit creation to the SDK's factory.
 */
package com.bytedance.learning.customerservicesdk.network;

import android.content.Context;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.learning.customerservicesdk.CustomerServiceSdk;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.SsResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public class Request implements IRequest {
    /**
     * The holder class defers creating the instance until instance() is first called.
     */
    private static class Holder {
        public static final Request sInstance = new Request();
    }

    public static Request instance() {
        return Holder.sInstance;
    }

    @Override
    public <R, T extends IResponse<R>> Observable<R> requestData(Call<T> call) {

        // Success needs a non-null body whose isSuccess is true; otherwise the stream ends with a
        // ResponseError that carries the body's message (null when there is no body), the body and
        // the raw response.
        return callToObservable(call)
                .map(new Function<SsResponse<T>, R>() {
                    @Override
                    public R apply(SsResponse<T> ssResponse) throws Exception {
                        T t = ssResponse.body();
                        if (t == null || !t.isSuccess()) {
                            throw new ResponseError(t == null ? null : t.getMessage(), t, ssResponse);
                        }
                        return t.getData();
                    }
                });
    }

    public <T> Observable<SsResponse<T>> callToObservable(final Call<T> call) {
        // Read when callToObservable runs, not when the Observable is subscribed, so appContext
        // must already be set at that point.
        final Context context = CustomerServiceSdk.appContext;
        // Observable.create is lazy, so nothing is checked or sent until someone subscribes.
        return Observable.create(new ObservableOnSubscribe<SsResponse<T>>() {
            @Override
            public void subscribe(final ObservableEmitter<SsResponse<T>> emitter) throws Exception {
                // Without a connection the call is never enqueued, and the error text comes from a
                // string resource.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    emitter.onError(new NetworkError(context.getResources()
                            .getString(com.renrazo.dravovik.R.string.q8)));
                    emitter.onComplete();
                    return;
                }
                try {
                    // Whatever response arrives is emitted unchanged, and judging it is left to
                    // the caller, such as requestData.
                    call.enqueue(new Callback<T>() {
                        @Override
                        public void onResponse(Call<T> call, SsResponse<T> response) {
                            emitter.onNext(response);
                            emitter.onComplete();
                        }

                        @Override
                        public void onFailure(Call<T> call, Throwable t) {
                            // The isDisposed check avoids pushing an error after the subscriber
                            // has gone, which RxJava would otherwise pass to its global error
                            // handler.
                            if (!emitter.isDisposed())
                                emitter.onError(t);
                            call.cancel();
                        }
                    });
                } catch (Exception e) {
                    // Exceptions thrown synchronously by enqueue are printed and turned into an
                    // error event instead of escaping subscribe.
                    e.printStackTrace();
                    if (!emitter.isDisposed())
                        emitter.onError(e);
                }
            }
        });

    }

    @Override
    public Retrofit getClient(String baseUrl) {
        // Delegates to the SDK-wide factory, which must be set before this is called.
        return CustomerServiceSdk.retrofitFactory.createRetrofit(baseUrl);
    }
}
