package com.renrazo.dravovik.audio

import android.support.v4.media.MediaBrowserCompat
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * The audio player's reporting state: the play state is sent with the audio play events ("" for
 * none, "out_app_play" while the app is in the foreground after a return).
 */
object AudioPlayerController {
    @Volatile
    private var playState: String = ""

    fun getPlayState(): String = playState

    fun setPlayState(state: String) {
        playState = state
    }

    /**
     * What started the current play ("auto" when the player moved on by itself); sent with the
     * play events and reset once the play ends.
     */
    @Volatile
    private var playTrigger: String = ""

    private var playingLessonId: String = ""

    fun setPlayTrigger(trigger: String) {
        playTrigger = trigger
    }

    fun onPlayStart(item: MediaBrowserCompat.MediaItem) {
        playingLessonId = item.description.extras?.getString(AudioQueue.EXTRA_LESSON_ID)
                ?: item.description.mediaId ?: ""
        AppLogNewUtils.onEventV3("audio_play", JSONObject().apply {
            put("lesson_id", playingLessonId)
            put("play_type", playTrigger)
            put("play_position", playState)
        })
    }

    fun onPlayEnd(durationDelta: Int, positionDelta: Int, progress: Float, reason: String?) {
        AppLogNewUtils.onEventV3("audio_play_end", JSONObject().apply {
            put("lesson_id", playingLessonId)
            put("play_type", playTrigger)
            put("play_position", playState)
            put("duration", durationDelta)
            put("position_delta", positionDelta)
            put("progress", progress.toDouble())
            put("reason", reason ?: "")
        })
        playTrigger = ""
    }
}
