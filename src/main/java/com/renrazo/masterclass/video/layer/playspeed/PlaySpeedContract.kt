package com.renrazo.masterclass.video.layer.playspeed

/** The speed panel of the master class player and its layer. */
interface PlaySpeedContract {

    interface PlaySpeedCallback {
        /** The speed in use, in percent. */
        fun currentSpeed(): Int

        /** The learner picked this speed (in percent). */
        fun selectSpeed(speed: Int)

        fun onDismiss()
    }
}
