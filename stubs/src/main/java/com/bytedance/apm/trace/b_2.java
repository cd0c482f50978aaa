// Stand-in for the maker's APM launch-trace end (renamed b_2). It measures nothing and sends nothing.
package com.bytedance.apm.trace;

public class b_2 {
    /** Ends the launch trace: launch type (1 first install, 2 other), end page, max duration in ms. */
    public static void a(int launchType, String endActivity, long maxTimeMs) {
    }
}
