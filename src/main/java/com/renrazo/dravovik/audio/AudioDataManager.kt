package com.renrazo.dravovik.audio

import com.renrazo.dravovik.model.nano.RespOfGetAudioCoursePage

/**
 * The signed-in user's audio course data kept in memory: the last audio course page, shown again
 * at once while it reloads. Cleared when the user signs out.
 */
object AudioDataManager {
    @Volatile
    var audioCoursePage: RespOfGetAudioCoursePage? = null

    fun clear() {
        audioCoursePage = null
    }
}
