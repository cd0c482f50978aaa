// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the result of a phone number bound with a ticket.
package com.bytedance.sdk.account.f.a;

public class c {
    public String mobile;
}
