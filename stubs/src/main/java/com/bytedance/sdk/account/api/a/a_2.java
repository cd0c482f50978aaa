// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): a callback that gets the whole answer in a().
package com.bytedance.sdk.account.api.a;

public abstract class a_2<T> {
    public abstract void a(T response);
}
