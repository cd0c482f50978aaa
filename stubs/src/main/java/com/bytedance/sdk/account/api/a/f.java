// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the answer of a code sent to change the phone number: k = the ticket.
package com.bytedance.sdk.account.api.a;

public class f extends b_2 {
    public String k;
}
