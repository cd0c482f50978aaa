package com.renrazo.base.utility

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Times and durations in milliseconds as text. */
object DurationFormatter {

    /** A point in time in the given date pattern, e.g. "yyyy.MM.dd". */
    @JvmStatic
    fun formatTime(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /** A duration as mm:ss, or h:mm:ss from an hour on. */
    @JvmStatic
    fun formatDuration(millis: Long): String = com.renrazo.doraemon.utility.DurationFormatter.format(millis)

    @JvmStatic
    fun formatDuration(millis: Int): String = formatDuration(millis.toLong())

    /** The same as formatDuration (the lesson lists' name). */
    @JvmStatic
    fun format(millis: Long): String = formatDuration(millis)
}
