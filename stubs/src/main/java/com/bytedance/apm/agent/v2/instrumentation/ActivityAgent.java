// Stand-in for the maker's APM activity trace hook: instrumented lifecycle calls report here. It
// measures nothing and sends nothing.
package com.bytedance.apm.agent.v2.instrumentation;

public class ActivityAgent {
    public static void onTrace(String activityName, String methodName, boolean isStart) {
    }
}
