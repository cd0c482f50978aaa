package com.renrazo.masterclass.video.util

import com.renrazo.masterclass.video.helper.PlaybackLabelFormat as SpeedLabels

/** The control bar's speed label: a speed in percent as the learner reads it (125 -> "1.25x"). */
object PlaybackLabelFormat {

    @JvmStatic
    fun formatSpeed(speed: Int): String = SpeedLabels.speedLabel.label(speed)
}
