// Stand-in for the maker's system-crash optimizer: the Robust patch slot of its enter-transition hook.
package com.bytedance.sysoptimizer;

import com.meituan.robust.ChangeQuickRedirect;

public class EnterTransitionLancet {
    public static ChangeQuickRedirect changeQuickRedirect;
}
