package com.renrazo.masterclass.video.helper

/** Labels of the master class player: a speed in percent as the learner reads it (125 -> "1.25x"). */
object PlaybackLabelFormat {

    @JvmField
    val speedLabel = SpeedLabel()

    class SpeedLabel {
        fun label(speed: Int): String {
            val text = (speed / 100f).toString().trimEnd('0').let { if (it.endsWith('.')) it + "0" else it }
            return text + "x"
        }
    }
}
