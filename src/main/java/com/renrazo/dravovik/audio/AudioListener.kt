package com.renrazo.dravovik.audio

/**
 * Told when a short clip played by an AudioPlayer has finished (audioKey: the key the clip was
 * played under).
 */
interface AudioListener {
    fun onPlayEnd(url: String?, audioKey: String?)
}
