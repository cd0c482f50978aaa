// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the answer of a phone number change.
package com.bytedance.sdk.account.api.d;

public class c extends com.bytedance.sdk.account.api.a.b_2 {
}
