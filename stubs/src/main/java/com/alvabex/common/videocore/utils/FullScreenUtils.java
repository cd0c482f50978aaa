// Stand-in for the maker's video core: hides or shows the status bar of an activity for a full-screen
// video.
package com.alvabex.common.videocore.utils;

import android.app.Activity;
import android.view.WindowManager;

public class FullScreenUtils {
    public static void enterFullScreen(Activity activity) {
        if (activity == null || activity.getWindow() == null) return;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void exitFullScreen(Activity activity) {
        if (activity == null || activity.getWindow() == null) return;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
