// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the signed-in user: b = user id, g = new account, p = session key.
package com.bytedance.sdk.account.i;

public class a_2 {
    public long b;
    public boolean g;
    public String p;
}
