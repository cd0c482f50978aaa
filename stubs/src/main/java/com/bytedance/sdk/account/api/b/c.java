// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the callback of a phone number change: e() gets the answer,
// a(answer, error) a failure.
package com.bytedance.sdk.account.api.b;

public abstract class c {
    public abstract void e(com.bytedance.sdk.account.api.a.b_2 response);

    public abstract void a(com.bytedance.sdk.account.api.d.c response, int error);
}
