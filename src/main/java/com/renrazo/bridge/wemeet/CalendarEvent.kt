package com.renrazo.bridge.wemeet

/**
 * A system calendar entry that a web page asks for: its text, its span in milliseconds, the
 * reminder minutes before the start (-2: none), and the activity and event type that key it.
 */
data class CalendarEvent(
    val title: String = "",
    val description: String = "",
    val startMillis: Long = 0L,
    val endMillis: Long = 0L,
    val reminderMinutes: Int = 10,
    val activityId: Long = 0L,
    val eventType: String = ""
)
