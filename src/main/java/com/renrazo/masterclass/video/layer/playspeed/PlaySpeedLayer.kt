package com.renrazo.masterclass.video.layer.playspeed

import com.renrazo.masterclass.video.layer.LayerTypes

/**
 * The master class player's speed layer: a speed the learner picks (in percent, 125 for 1.25x)
 * goes to the page's listener, which sets it on the player.
 */
class PlaySpeedLayer(private val listener: PlaySpeedListener?) : com.ss.android.videoshop.e.a.b_2() {

    interface PlaySpeedListener {
        fun onPlaybackSpeedChanged(speed: Float)
    }

    override fun b(): Int = LayerTypes.PLAY_SPEED

    /** The speed in use, in percent (100 when the player has none set). */
    fun currentSpeed(): Int = ((x()?.m()?.speed ?: 1F) * 100).toInt()

    fun selectSpeed(speed: Int) {
        listener?.onPlaybackSpeedChanged(speed.toFloat() / 100)
    }
}
