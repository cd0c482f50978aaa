/*
 * Stand-in for Meituan Robust's PatchProxy (hot-fix runtime; no registry serves it).
 * Every instrumented method asks it first whether a patch takes the call. A patch is a
 * ChangeQuickRedirect set on the class; with none set (the only case here) the answer is
 * "not supported" and the method's own body runs.
 */
package com.meituan.robust;

public class PatchProxy {
    private static String methodKey(Object current, boolean isStatic, int methodNumber) {
        String owner = current == null ? "" : current.getClass().getName();
        return owner + ":" + isStatic + ":" + methodNumber;
    }

    public static boolean isSupport(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber) {
        return redirect != null && redirect.isSupport(methodKey(current, isStatic, methodNumber), args);
    }

    public static boolean isSupport(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        return isSupport(args, current, redirect, isStatic, methodNumber);
    }

    public static Object accessDispatch(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber) {
        return redirect == null ? null : redirect.accessDispatch(methodKey(current, isStatic, methodNumber), args);
    }

    public static Object accessDispatch(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        return accessDispatch(args, current, redirect, isStatic, methodNumber);
    }

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber) {
        PatchProxyResult result = new PatchProxyResult();
        if (isSupport(args, current, redirect, isStatic, methodNumber)) {
            result.isSupported = true;
            result.result = accessDispatch(args, current, redirect, isStatic, methodNumber);
        }
        return result;
    }

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        return proxy(args, current, redirect, isStatic, methodNumber);
    }
}
