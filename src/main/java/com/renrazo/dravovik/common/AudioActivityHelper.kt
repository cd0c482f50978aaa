package com.renrazo.dravovik.common

/**
 * The stop hook of the audio route host: AudioCommonActivity.onStop hands over here, and the
 * host's own stop (the audio base's onStop, which saves the player state) runs through stopAudio.
 */
object AudioActivityHelper {
    @JvmStatic
    fun onActivityStopped(activity: AudioCommonActivity) {
        activity.stopAudio()
    }
}
