package com.renrazo.dravovik.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The time shown above a chat message: "HH:mm" today, "MM-dd HH:mm" earlier this year,
 * "yyyy-MM-dd HH:mm" before that; "" for no time.
 */
object TimeTextFormatter {

    @JvmStatic
    fun formatTime(time: Long?): String {
        if (time == null || time <= 0L) return ""
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val pattern = when {
            now.get(Calendar.YEAR) != then.get(Calendar.YEAR) -> "yyyy-MM-dd HH:mm"
            now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR) -> "MM-dd HH:mm"
            else -> "HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }
}
