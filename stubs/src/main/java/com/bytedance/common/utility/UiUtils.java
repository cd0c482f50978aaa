// Stand-in for the maker's common utility UiUtils (dp conversion).
package com.bytedance.common.utility;

import android.content.Context;

public class UiUtils {
    public static float dipToPx(Context context, float dp) { return UIUtils.dip2Px(context, dp); }
}
