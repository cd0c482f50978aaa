// Stand-in for the maker's session-token SDK (com.ss.android.token, renamed names as the app's
// code writes them): one token header, its name and value.
package com.ss.android.token;

public class b_2 {
    public final String a;
    public final String b;

    public b_2(String name, String value) {
        this.a = name;
        this.b = value;
    }
}
