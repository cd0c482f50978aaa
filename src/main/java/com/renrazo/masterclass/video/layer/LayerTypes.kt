package com.renrazo.masterclass.video.layer

/** The master class player's layer types (higher types lie above). */
object LayerTypes {
    private const val CONTROL_BAR = 600
    const val FORE_PLAY = 300
    const val PLAY_TIP = 900
    const val LOAD_FAIL = 1100
    const val PLAY_SPEED = 1200
    const val KNOWLEDGE_POINTS = 1500

    @JvmStatic
    fun controlBar(): Int = CONTROL_BAR
}
