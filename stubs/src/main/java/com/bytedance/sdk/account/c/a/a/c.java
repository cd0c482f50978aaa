// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the answer of a profile update.
package com.bytedance.sdk.account.c.a.a;

public class c extends com.bytedance.sdk.account.api.a.b_2 {
}
