// Stand-in for the maker's common utility StringUtils/UIUtils under the renamed name n.
package com.bytedance.common.utility;

import android.content.Context;

public class n {
    /** StringUtils.isEmpty */
    public static boolean a(String s) { return StringUtils.isEmpty(s); }
    /** StringUtils.equal */
    public static boolean a(String a, String b) { return StringUtils.equal(a, b); }
    /** getScreenWidth */
    public static int a(Context context) { return UIUtils.getScreenWidth(context); }
    /** getScreenHeight */
    public static int b(Context context) { return UIUtils.getScreenHeight(context); }
    /** dip2Px */
    public static float b(Context context, float dp) { return UIUtils.dip2Px(context, dp); }
}
