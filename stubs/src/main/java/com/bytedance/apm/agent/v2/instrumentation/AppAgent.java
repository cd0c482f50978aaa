// Stand-in for the maker's APM application trace hook. It measures nothing and sends nothing.
package com.bytedance.apm.agent.v2.instrumentation;

public class AppAgent {
    public static void onTrace(String methodName, boolean isStart) {
    }
}
