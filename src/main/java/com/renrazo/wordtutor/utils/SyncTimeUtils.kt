package com.renrazo.wordtutor.utils

/**
 * The time the word tutor sends to the backend (the HomePage request's server_time), in seconds,
 * so the day's plan is worked out for the user's current day. lastGetTimeStamp gives the time
 * last handed out (the current time before any), so a later request names the same day.
 */
object SyncTimeUtils {

    @JvmStatic
    val instance: SyncTimeUtils
        get() = this

    @Volatile
    private var lastTimeStamp = 0L

    @JvmStatic
    fun getServerTime(): Long {
        lastTimeStamp = System.currentTimeMillis() / 1000
        return lastTimeStamp
    }

    fun lastGetTimeStamp(): Long = if (lastTimeStamp != 0L) lastTimeStamp else getServerTime()
}
