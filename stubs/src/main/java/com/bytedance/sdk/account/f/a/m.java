// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the result of a code sent: l = the error tip.
package com.bytedance.sdk.account.f.a;

public class m {
    public String l;
}
