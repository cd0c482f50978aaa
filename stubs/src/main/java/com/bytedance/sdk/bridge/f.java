// Stand-in for the maker's JS bridge SDK: one parameter of an indexed bridge method (renamed f):
// kind 1 the call context, kind 0 a value of the call's params under key (or its default).
package com.bytedance.sdk.bridge;

public class f {
    public final int kind;
    public final Class<?> type;
    public final String key;
    public final Object defaultValue;
    public final boolean required;

    public f(int kind) {
        this(kind, null, null, null, false);
    }

    public f(int kind, Class<?> type, String key, Object defaultValue, boolean required) {
        this.kind = kind;
        this.type = type;
        this.key = key;
        this.defaultValue = defaultValue;
        this.required = required;
    }
}
