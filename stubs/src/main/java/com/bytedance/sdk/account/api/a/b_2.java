// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the base of every answer: c = success, e = error code, g = error message.
package com.bytedance.sdk.account.api.a;

public class b_2 {
    public boolean c;
    public int e;
    public String g;

    public b_2() {
    }

    public b_2(boolean success, int error) {
        this.c = success;
        this.e = error;
    }
}
