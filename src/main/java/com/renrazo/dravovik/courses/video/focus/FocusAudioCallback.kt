package com.renrazo.dravovik.courses.video.focus

/**
 * The focus page as its sentence list sees it: when a sentence's audio starts playing, the page's
 * video pauses, so the two never play at once.
 */
interface FocusAudioCallback {

    fun pausePlayback()

    /** A sentence's audio has started (VideoFocusAdapter). */
    fun onAudioPlay() {
        pausePlayback()
    }
}
