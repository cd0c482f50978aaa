// Stand-in for the maker's APM trace sections. It measures nothing and sends nothing.
package com.bytedance.apm.trace;

public class TraceUtils {
    public static void beginTrace(String module, String name) {
    }

    public static void endTrace(String module, String name) {
    }
}
