// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): (com.ss.android.account) the callback of a platform sign-in for an
// account: a() gets the answer.
package com.ss.android.account;

public abstract class g {
    public abstract void a(com.bytedance.sdk.account.api.a.e response);
}
