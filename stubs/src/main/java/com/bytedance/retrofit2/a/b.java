// Stand-in for the maker's Retrofit fork: a header type under another renamed name.
package com.bytedance.retrofit2.a;

public class b extends com.bytedance.retrofit2.b.b_2 {
    public b(String name, String value) {
        super(name, value);
    }
}
