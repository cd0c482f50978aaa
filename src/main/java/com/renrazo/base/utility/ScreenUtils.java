package com.renrazo.base.utility;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Whether the window of a view is shown full screen (its window asks for full screen, or its views
 * hide the status bar).
 */
public class ScreenUtils {
    public static boolean isFullScreen(View decorView) {
        if (decorView == null) {
            return false;
        }
        ViewGroup.LayoutParams params = decorView.getLayoutParams();
        if (params instanceof WindowManager.LayoutParams
                && (((WindowManager.LayoutParams) params).flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            return true;
        }
        return (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0;
    }
}
