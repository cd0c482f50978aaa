package com.renrazo.wemeet.mainprocess.managers

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/**
 * The room's cue: a short tone when a part starts or a turn comes, so the user hears that it is
 * time to listen or speak.
 */
class WeMeetPlayer(context: Context, private val activityId: Long = 0L) {
    private var tone: ToneGenerator? = try {
        ToneGenerator(AudioManager.STREAM_MUSIC, 60)
    } catch (e: RuntimeException) {
        null
    }

    var playCount = 0
        private set

    fun play() {
        playCount++
        tone?.startTone(ToneGenerator.TONE_PROP_BEEP, 200)
    }

    fun release() {
        tone?.release()
        tone = null
    }
}
