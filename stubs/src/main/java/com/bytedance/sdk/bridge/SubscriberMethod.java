// Stand-in for the maker's JS bridge SDK: one bridge method of an index (SubscriberIndex naming).
package com.bytedance.sdk.bridge;

import java.lang.reflect.Method;

public class SubscriberMethod {
    public final Method method;
    public final String function;
    public final String access;
    public final String threadMode;
    public final ParamInfo[] params;

    public SubscriberMethod(Method method, String function, String access, String threadMode, ParamInfo[] params) {
        this.method = method;
        this.function = function;
        this.access = access;
        this.threadMode = threadMode;
        this.params = params;
    }
}
