package com.renrazo.masterclass.video.layer

/** The master class player's layer types. */
object LayerTypes {
    private const val CONTROL_BAR = 600
    const val PLAY_SPEED = 1200

    @JvmStatic
    fun controlBar(): Int = CONTROL_BAR
}
