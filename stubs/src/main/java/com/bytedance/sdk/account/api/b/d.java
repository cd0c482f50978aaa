// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the callback of a session switch: e() on success, a() on a failure.
package com.bytedance.sdk.account.api.b;

public abstract class d {
    public abstract void e(com.bytedance.sdk.account.api.d.d data);

    public abstract void a(com.bytedance.sdk.account.api.d.d data, int error);
}
