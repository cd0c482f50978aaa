package com.renrazo.dravovik.audio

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
}
