// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the answer of a one-click sign-in: s = the signed-in user, e = error code.
package com.bytedance.sdk.account.api.d;

public class b_2 extends com.bytedance.sdk.account.api.a.b_2 {
    public com.bytedance.sdk.account.i.a_2 s;
}
