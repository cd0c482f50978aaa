package com.renrazo.dravovik.audio

/** The player's trace of what the user asked for, in the audio player's log (EventLogger). */
object AudioTraceLogger {

    @JvmStatic
    fun logEvent(event: String, lessonId: String?, position: String?) {
        EventLogger.logEvent(event, "lesson=${lessonId ?: ""}, position=${position ?: ""}")
    }

    @JvmStatic
    fun trace(event: String, mediaId: String?, position: String?) {
        EventLogger.logEvent(event, "media=${mediaId ?: ""}, position=${position ?: ""}")
    }
}
