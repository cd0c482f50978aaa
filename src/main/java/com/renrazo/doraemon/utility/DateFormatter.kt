/*
 * Each call builds a new SimpleDateFormat in the default locale and time zone, so the single
 * shared instance keeps no formatter state between calls. The companion's accessors ignore their
 * context and return that same instance.
 */
package com.renrazo.doraemon.utility

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates and times from milliseconds since the epoch. */
class DateFormatter private constructor() {

    private fun pattern(p: String, millis: Long): String = SimpleDateFormat(p, Locale.getDefault()).format(Date(millis))

    /** 2021-05-03 */
    fun format(millis: Long): String = pattern("yyyy-MM-dd", millis)

    /** 2021.05.03 */
    fun formatDate(millis: Long): String = pattern("yyyy.MM.dd", millis)

    /** 2021-05-03 14:05 */
    fun formatTime(millis: Long): String = pattern("yyyy-MM-dd HH:mm", millis)

    /** 05-03 */
    fun formatDay(millis: Long): String = pattern("MM-dd", millis)

    /**
     * Both year and day of year must match in the default time zone; the same date a year apart
     * can share a day of year, and the year check keeps it from counting as today.
     */
    fun isToday(millis: Long): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }

    companion object {
        private val INSTANCE = DateFormatter()

        @JvmStatic
        @JvmOverloads
        fun getInstance(context: Context? = null): DateFormatter = INSTANCE

        @JvmStatic
        fun from(context: Context?): DateFormatter = INSTANCE
    }
}

/** The same formatter under the name other callers use. */
typealias TimeFormatter = DateFormatter
