// Stand-in for the maker's JS bridge SDK: the SDK itself (a); a(config) keeps the configuration.
// An instance made with a method is also one bridge method of a generated index (l's entries).
package com.bytedance.sdk.bridge;

public class e {
    public static final e a = new e();
    private b_2 config;

    public java.lang.reflect.Method method;
    public String function;
    public String access;
    public String threadMode;
    public f[] params;

    public e() {
    }

    public e(java.lang.reflect.Method method, String function, String access, String threadMode, f[] params) {
        this.method = method;
        this.function = function;
        this.access = access;
        this.threadMode = threadMode;
        this.params = params;
    }

    public void a(b_2 configuration) {
        config = configuration;
    }

    public b_2 a() {
        return config;
    }
}
