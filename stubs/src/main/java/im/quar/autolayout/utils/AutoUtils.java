// Stand-in for AutoLayout (im.quar.autolayout.utils.AutoUtils): scales a length given in design
// pixels to the screen, by screen width / design width. The design width is the application's
// "design_width" meta-data; without it, values are taken as screen pixels.
package im.quar.autolayout.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AutoUtils {
    private static int designWidth = -1;
    private static int screenWidth = -1;

    private static void init() {
        if (screenWidth > 0) {
            return;
        }
        Context context = currentApplication();
        if (context == null) {
            return;
        }
        screenWidth = ScreenUtils.getRealScreenSize(context)[0];
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                designWidth = info.metaData.getInt("design_width", -1);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static int scaleValue(int val) {
        init();
        if (designWidth <= 0 || screenWidth <= 0) {
            return val;
        }
        return (int) ((long) val * screenWidth / designWidth);
    }

    public static int getPercentWidthSize(int val) {
        return scaleValue(val);
    }
}
