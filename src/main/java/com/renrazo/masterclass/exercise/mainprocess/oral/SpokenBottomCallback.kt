package com.renrazo.masterclass.exercise.mainprocess.oral

/**
 * What the oral exercise's bottom bar tells its exercise: a tap on the mic starts the recording,
 * a tap on the recording wave ends it (as when the recording's time is up).
 */
interface SpokenBottomCallback {
    fun onStartRecord()

    fun onCountdownFinish()

    fun onMicClick() = onStartRecord()

    fun onWaveClick() = onCountdownFinish()
}
