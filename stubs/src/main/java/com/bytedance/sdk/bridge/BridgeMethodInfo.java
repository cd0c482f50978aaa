// Stand-in for the maker's JS bridge SDK: one bridge method of an index (BridgeIndex naming): the
// method, its function name, access ("public"/"protected"/"private"), thread mode and parameters.
package com.bytedance.sdk.bridge;

import java.lang.reflect.Method;

public class BridgeMethodInfo {
    public final Method method;
    public final String function;
    public final String access;
    public final String threadMode;
    public final BridgeParamSpec[] params;

    public BridgeMethodInfo(Method method, String function, String access, String threadMode, BridgeParamSpec[] params) {
        this.method = method;
        this.function = function;
        this.access = access;
        this.threadMode = threadMode;
        this.params = params;
    }
}
