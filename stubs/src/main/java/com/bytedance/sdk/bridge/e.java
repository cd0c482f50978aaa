// Stand-in for the maker's JS bridge SDK: the SDK itself (a); a(config) keeps the configuration.
package com.bytedance.sdk.bridge;

public class e {
    public static final e a = new e();
    private b_2 config;

    public void a(b_2 configuration) {
        config = configuration;
    }

    public b_2 a() {
        return config;
    }
}
