package com.renrazo.dravovik.boottasks

import com.renrazo.dravovik.audio.AudioPlayerController

/**
 * The audio player's reporting state at process start: no play state until audio plays or the
 * app comes back to the foreground.
 */
object PlayerPackage {
    fun start() {
        AudioPlayerController.setPlayState("")
    }
}
