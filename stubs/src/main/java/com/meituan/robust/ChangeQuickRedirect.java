/*
 * Stand-in for Meituan Robust's ChangeQuickRedirect (hot-fix runtime; no registry serves it).
 * A loaded patch would implement this; none is ever loaded here.
 */
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, Object[] args);

    Object accessDispatch(String methodName, Object[] args);
}
