// Stand-in for the maker's APM launch trace. It measures nothing and sends nothing.
package com.bytedance.apm.trace;

public class LaunchTrace {
    public static void startTrace() {
    }

    public static void startSpan(String module, String name) {
    }

    public static void endSpan(String module, String name) {
    }
}
