// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): an answer that carries a result object k.
package com.bytedance.sdk.account.api.a;

public class d<T> extends b_2 {
    public T k;

    public d() {
    }

    public d(boolean success, int error, T result) {
        super(success, error);
        this.k = result;
    }
}
