// Stand-in for the maker's Knot AOP runtime: a join point (renamed a_2) carrying the call's target
// (c), the caller (b), and the class, method and descriptor names.
package com.bytedance.knot.base;

public class a_2 {
    public final Object c;
    public final Object b;
    public final String d;
    public final String e;
    public final String f;

    private a_2(Object target, Object caller, String className, String methodName, String desc) {
        c = target;
        b = caller;
        d = className;
        e = methodName;
        f = desc;
    }

    public static a_2 a(Object target, Object caller, String className, String methodName, String desc) {
        return new a_2(target, caller, className, methodName, desc);
    }
}
