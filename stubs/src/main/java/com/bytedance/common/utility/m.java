// Stand-in for the maker's common utility UIUtils under its renamed name m: visibility, text,
// screen size and dp helpers, and the StringUtils equal check the renamed class also carries.
package com.bytedance.common.utility;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class m {
    /** setViewVisibility */
    public static boolean a(String a, String b) { return StringUtils.equal(a, b); }

    public static void a(View view, int visibility) { UIUtils.setViewVisibility(view, visibility); }
    /** updateLayout: width and height, -3 keeps one */
    public static void a(View view, int width, int height) { UIUtils.updateLayout(view, width, height); }
    /** isViewVisible */
    public static boolean a(View view) { return UIUtils.isViewVisible(view); }
    /** expandClickRegion, in dp */
    public static void a(View view, int left, int top, int right, int bottom) { UIUtils.expandClickRegion(view, left, top, right, bottom); }
    /** setText */
    public static void a(TextView view, CharSequence text) { UIUtils.setText(view, text); }
    /** setTxtAndAdjustVisible */
    public static void b(TextView view, CharSequence text) { UIUtils.setTxtAndAdjustVisible(view, text); }
    /** getScreenWidth */
    public static int a(Context context) { return UIUtils.getScreenWidth(context); }
    /** getScreenHeight */
    public static int b(Context context) { return UIUtils.getScreenHeight(context); }
    /** dip2Px */
    public static float b(Context context, float dp) { return UIUtils.dip2Px(context, dp); }
    /** getStatusBarHeight */
    public static int e(Context context) { return UIUtils.getStatusBarHeight(context); }
    /** StringUtils.isEmpty */
    public static boolean a(String s) { return StringUtils.isEmpty(s); }
}
