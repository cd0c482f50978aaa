// Stand-in for the maker's video player framework (VideoShop) time helpers: a play time in ms as
// the player shows it (mm:ss, or h:mm:ss from an hour), and a position as a percent of the duration.
package com.ss.android.videoshop.utils;

import java.util.Locale;

public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    public static String formatTime(long ms) {
        long seconds = Math.max(0L, ms) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The position as a percent (0-100) of the duration; 0 for no duration. */
    public static float calculateProgress(long position, long duration) {
        if (duration <= 0) {
            return 0f;
        }
        return Math.min(100f, position * 100f / duration);
    }
}
