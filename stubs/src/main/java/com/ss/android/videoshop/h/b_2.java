// Stand-in for the maker's video player framework (VideoShop), renamed time utilities: a time as
// "mm:ss" (or "h:mm:ss") and a position as a percent of a duration.
package com.ss.android.videoshop.h;

import java.util.Locale;

public class b_2 {
    public static String a(long millis) {
        long seconds = Math.max(0L, millis) / 1000L;
        long h = seconds / 3600L;
        long m = seconds % 3600L / 60L;
        long s = seconds % 60L;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static float a(long position, long duration) {
        if (duration <= 0) return 0f;
        return Math.min(100f, Math.max(0f, position * 100f / duration));
    }
}
