// Stand-in for the maker's system-crash optimizer: the Robust patch slot of its receiver hook.
package com.bytedance.sysoptimizer;

import com.meituan.robust.ChangeQuickRedirect;

public class ReceiverRegisterLancet {
    public static ChangeQuickRedirect changeQuickRedirect;
}
