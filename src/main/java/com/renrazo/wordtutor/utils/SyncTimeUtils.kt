package com.renrazo.wordtutor.utils

/**
 * The time the word tutor sends to the backend (the HomePage request's server_time), in seconds,
 * so the day's plan is worked out for the user's current day.
 */
object SyncTimeUtils {

    @JvmStatic
    fun getServerTime(): Long = System.currentTimeMillis() / 1000
}
