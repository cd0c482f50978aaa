// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): (com.ss.android.account) the callback of a platform sign-in for an
// account: a() gets the answer (it is also a plain platform sign-in callback, a_2); b() is told
// a success, a(response, tip, confirm, token) an account conflict.
package com.ss.android.account;

public abstract class g extends com.bytedance.sdk.account.api.a.a_2<com.bytedance.sdk.account.api.a.e> {
    public abstract void a(com.bytedance.sdk.account.api.a.e response);

    public void a(com.bytedance.sdk.account.api.a.e response, String errorTip, String confirmTip, String authToken) {
        a(response);
    }

    public void b(com.bytedance.sdk.account.api.a.e response) {
    }
}
