/*
 * Declares the callback through which a play control layout reads playback state and reports taps
 * and seeks back.
 */
package com.renrazo.dravovik.videoshop.layer.playcontrol

interface PlayControl {
  interface PlayControlCallback {
    fun fractionToTime(fraction: Float): Long
    fun onSeek(progress: Float)
    fun onLayerClick()
    fun isPlaying(): Boolean
    fun getDuration(): Int
  }
}
