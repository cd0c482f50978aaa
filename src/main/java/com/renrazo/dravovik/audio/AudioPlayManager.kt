package com.renrazo.dravovik.audio

import com.renrazo.dravovik.audio2.AudioPlayerManager

/**
 * stopPlay pauses the app's lesson audio (the media session of AudioPlayerManager) if it is
 * playing, so that a page with its own sound (the chat room) starts in silence.
 */
object AudioPlayManager {
    @JvmStatic
    fun stopPlay() {
        if (AudioPlayerManager.isPlaying()) {
            AudioPlayerManager.pause()
        }
    }
}
