// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the callback of an avatar upload: e() gets the answer, a(answer,
// error) a failure.
package com.bytedance.sdk.account.c.a.b;

public abstract class a_2 {
    public abstract void e(com.bytedance.sdk.account.api.a.b_2 response);

    public abstract void a(c result, int error);
}
