// Stand-in for the maker's common utility DisplayUtils (dp conversion).
package com.bytedance.common.utility;

import android.content.Context;

public class DisplayUtils {
    public static float dpToPx(Context context, float dp) { return UIUtils.dip2Px(context, dp); }
}
