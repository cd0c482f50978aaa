/*
 * Formats message times against the current date, and tells whether two times lie under five
 * minutes apart.
 */
package com.bytedance.learning.customerservicesdk.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Message times: "HH:mm" today, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm". */
public class TimeFormatter {

    /**
     * Five minutes in milliseconds, 5 * 60 * 1000 = 300000; times 299999 ms apart count as close,
     * 300000 ms apart do not.
     */
    private static final long CLOSE_IN_TIME_MS = 5 * 60 * 1000L;

    public static boolean isCloseInTime(long first, long second) {
        return Math.abs(first - second) < CLOSE_IN_TIME_MS;
    }

    public static String formatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        // A new SimpleDateFormat on each call, since one instance is not thread-safe to share.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
