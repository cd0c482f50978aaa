// Stand-in for the maker's Retrofit fork: com.bytedance.retrofit2.client.Header.
package com.bytedance.retrofit2.client;

public class Header extends com.bytedance.retrofit2.b.b_2 {
    public Header(String name, String value) {
        super(name, value);
    }
}
