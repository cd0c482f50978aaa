/*
 * Multiplies both values by 1000 and formats them in the default locale and time zone. Only the
 * start carries a date.
 */
package com.renrazo.masterclass.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A live lesson's time: "MM-dd HH:mm-HH:mm" (times in seconds). */
object TimeRangeUtils {
    @JvmStatic
    fun formatRange(startSeconds: Long, endSeconds: Long): String {
        val day = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
        val time = SimpleDateFormat("HH:mm", Locale.getDefault())
        // An end on the following day therefore shows just its time.
        return day.format(Date(startSeconds * 1000)) + "-" + time.format(Date(endSeconds * 1000))
    }
}
