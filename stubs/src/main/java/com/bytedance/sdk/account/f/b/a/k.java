// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the callback of a code sent for a phone number change: e() gets
// every answer, a(answer, error) a failure.
package com.bytedance.sdk.account.f.b.a;

public abstract class k {
    public abstract void e(com.bytedance.sdk.account.api.a.b_2 response);

    public abstract void a(com.bytedance.sdk.account.api.a.f response, int error);
}
