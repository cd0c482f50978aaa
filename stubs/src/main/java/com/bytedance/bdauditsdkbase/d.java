// Stand-in for the maker's privacy-audit SDK (renamed d): the Robust patch slot its hooks pass.
package com.bytedance.bdauditsdkbase;

import com.meituan.robust.ChangeQuickRedirect;

public class d {
    public static ChangeQuickRedirect a;
}
