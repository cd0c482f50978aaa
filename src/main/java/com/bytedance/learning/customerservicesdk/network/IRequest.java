/*
 * Network contract: turns a call into an Observable of the response's data, and supplies a client
 * for a base URL.
 */
package com.bytedance.learning.customerservicesdk.network;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Retrofit;

import io.reactivex.Observable;

public interface IRequest {
    <R, T extends IResponse<R>> Observable<R> requestData(Call<T> call);

    Retrofit getClient(String baseUrl);
}
