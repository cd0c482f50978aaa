// Stand-in for the maker's common utility DimensionUtils: the same helpers as UIUtils under other names.
package com.bytedance.common.utility;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class DimensionUtils {
    public static float dip2Px(Context context, float dp) { return UIUtils.dip2Px(context, dp); }
    public static float dip2px(Context context, float dp) { return UIUtils.dip2Px(context, dp); }
    public static float dpToPx(Context context, float dp) { return UIUtils.dip2Px(context, dp); }
    public static float dipToPx(Context context, float dp) { return UIUtils.dip2Px(context, dp); }
    public static int getScreenWidth(Context context) { return UIUtils.getScreenWidth(context); }
    public static int screenWidth(Context context) { return UIUtils.getScreenWidth(context); }
    public static int getScreenHeight(Context context) { return UIUtils.getScreenHeight(context); }
    public static int getStatusBarHeight(Context context) { return UIUtils.getStatusBarHeight(context); }
    public static void setViewVisibility(View view, int visibility) { UIUtils.setViewVisibility(view, visibility); }
    public static void setText(TextView view, CharSequence text) { UIUtils.setText(view, text); }
    public static void updateLayout(View view, int width, int height) { UIUtils.updateLayout(view, width, height); }
}
