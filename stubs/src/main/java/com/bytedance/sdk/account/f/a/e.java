// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the result of a sign-in with e-mail address and password: the user;
// b() = the user's identity.
package com.bytedance.sdk.account.f.a;

public class e {
    public com.bytedance.sdk.account.i.a_2 userInfo;
    public String identity;

    public String b() {
        return identity;
    }
}
