// Stand-in for the maker's APM method trace (renamed b): a() begins and b() ends a section; it
// measures nothing and sends nothing.
package com.bytedance.apm.trace;

public class b {
    public static void a(String className, String methodName) {
    }

    public static void b(String className, String methodName) {
    }
}
