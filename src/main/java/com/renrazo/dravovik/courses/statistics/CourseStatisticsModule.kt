package com.renrazo.dravovik.courses.statistics

import com.renrazo.modulemanager.modules.IDebugModule

/**
 * Registered for IDebugModule: the audio player calls log when a lesson starts playing, logError
 * when it pauses, stops or fails, and enable when learn timing is off. It times the audio study of
 * lessons.
 */
class CourseStatisticsModule : IDebugModule {
    override fun log(message: String) {
        StatisticsTracker.startTracking(message, StatisticsTracker.TYPE_AUDIO)
    }

    override fun logError(message: String) {
        StatisticsTracker.stopTracking(message, StatisticsTracker.TYPE_AUDIO)
    }

    override fun enable() {
        StatisticsTracker.stopAll(StatisticsTracker.TYPE_AUDIO)
    }
}
