// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the answer of an avatar upload: k = the avatar's URL.
package com.bytedance.sdk.account.c.a.b;

public class c extends com.bytedance.sdk.account.api.a.b_2 {
    public String k;
}
