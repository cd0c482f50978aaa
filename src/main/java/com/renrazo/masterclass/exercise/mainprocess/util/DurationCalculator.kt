package com.renrazo.masterclass.exercise.mainprocess.util

import com.renrazo.dravovik.model.nano.AudioStruct

/** The length of an audio clip in whole seconds (rounded up, at least 1 for a clip with a length). */
object DurationCalculator {
    @JvmStatic
    fun calculate(struct: AudioStruct?): Int {
        val millis = struct?.duration ?: 0L
        if (millis <= 0L) return 0
        return ((millis + 999L) / 1000L).toInt()
    }
}
