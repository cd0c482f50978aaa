// Stand-in for the maker's carrier one-click sign-in SDK: a failed carrier step (renamed b_2):
// b = the error code as the carrier gateway writes it, c = its message.
package com.bytedance.sdk.account.platform.a;

public class b_2 {
    public String b;
    public String c;

    public b_2(String code, String message) {
        b = code;
        c = message;
    }
}
