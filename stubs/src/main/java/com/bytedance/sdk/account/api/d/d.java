// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the answer of a session switch (c = switched).
package com.bytedance.sdk.account.api.d;

public class d extends com.bytedance.sdk.account.api.a.b_2 {
}
