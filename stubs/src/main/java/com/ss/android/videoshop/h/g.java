// Stand-in for the maker's video player framework (VideoShop), renamed gesture utilities: whether
// the window of a view has a system gesture area at its left (a) or right (b) edge, where a swipe
// belongs to the system.
package com.ss.android.videoshop.h;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public class g {
    public static boolean a(View view) {
        WindowInsets insets = insets(view);
        return insets != null && insets.getSystemGestureInsets().left > 0;
    }

    public static boolean b(View view) {
        WindowInsets insets = insets(view);
        return insets != null && insets.getSystemGestureInsets().right > 0;
    }

    private static WindowInsets insets(View view) {
        if (view == null || Build.VERSION.SDK_INT < 29) return null;
        return view.getRootWindowInsets();
    }
}
