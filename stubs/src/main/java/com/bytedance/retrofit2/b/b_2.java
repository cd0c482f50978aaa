// Stand-in for the maker's Retrofit fork: an HTTP header (renamed): b is the name, c the value.
package com.bytedance.retrofit2.b;

public class b_2 {
    public final String b;
    public final String c;

    public b_2(String name, String value) {
        this.b = name;
        this.c = value;
    }

    public String getName() {
        return b;
    }

    public String getValue() {
        return c;
    }
}
