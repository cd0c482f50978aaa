package com.renrazo.dubbing.dub

import android.media.MediaPlayer

/**
 * Plays an audio file (a recorded dubbing line, or the lesson's audio) beside a dubbing page's video,
 * at the position and speed the page keeps it on.
 */
class DubbingAudioPlayer(path: String) {
    private val player = MediaPlayer()
    private var prepared = false

    init {
        try {
            player.setDataSource(path)
            player.prepare()
            prepared = true
        } catch (e: Exception) {
            prepared = false
        }
    }

    fun seekTo(position: Long) {
        if (prepared) player.seekTo(position.toInt())
    }

    fun setSpeed(speed: Float) {
        if (prepared) player.playbackParams = player.playbackParams.setSpeed(speed)
    }

    fun start() {
        if (prepared) player.start()
    }

    fun pause() {
        if (prepared && player.isPlaying) player.pause()
    }

    fun release() {
        prepared = false
        player.release()
    }
}
