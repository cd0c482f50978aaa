/*
 * Formats a duration in seconds as zero-padded minutes and seconds, and a timestamp in seconds as
 * a yyyy-MM-dd date string.
 */
package com.renrazo.dubbing.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormatter {
    fun formatDuration(duration: Long?): String {
        if (duration == null) {
            return "00:00"
        }
        // Hours are dropped. For 3725 seconds, minutes = 62 % 60 = 2 and seconds = 5, which gives
        // "02:05".
        val minutes = (duration / 60) % 60
        val seconds = duration % 60
        var result = if (minutes < 10) "0$minutes" else "$minutes"
        result += ":"
        return result + if (seconds < 10) "0$seconds" else "$seconds"
    }

    fun formatDate(timeStamp: Long): String {
        // timeStamp is taken as seconds and multiplied by 1000 to get the milliseconds that Date
        // expects.
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(timeStamp * 1000))
    }
}
