// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the result of a sign-in with phone number and code (the user).
package com.bytedance.sdk.account.f.a;

public class b_2 {
    public com.bytedance.sdk.account.i.a_2 userInfo;
}
