package com.renrazo.masterclass.exercise.mainprocess.widget

import com.renrazo.dravovik.courses.more.oraltraining.CoveredLottieView
import com.renrazo.dravovik.entities.AudioStructEntity

/** Told when an option panel's answer becomes complete (or drops back to incomplete). */
interface OptionCompleteListener {
    fun onOptionComplete(isComplete: Boolean = true)
}

/**
 * A tap on an audio button of an exercise row: the page plays the audio (or the user's own
 * recording at audioLocalUrl) and animates the button. The rows call it by several names.
 */
interface AudioClickListener {
    fun onAudioViewClick(view: CoveredLottieView?, audioEntity: AudioStructEntity?, audioLocalUrl: String?)

    fun playAudio(view: CoveredLottieView?, audioEntity: AudioStructEntity?) = onAudioViewClick(view, audioEntity, null)

    fun onAudioClick(view: CoveredLottieView?, audioEntity: AudioStructEntity?) = onAudioViewClick(view, audioEntity, null)

    operator fun invoke(view: CoveredLottieView?, audioEntity: AudioStructEntity?, audioLocalUrl: String?) =
        onAudioViewClick(view, audioEntity, audioLocalUrl)
}

/** A view whose size changes are reported to one listener. */
interface SizeChangeView {
    fun setOnSizeChangedListener(listener: SizeChangedListener?)
}

interface SizeChangedListener {
    fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int)
}

typealias SizedChangedListener = SizeChangedListener
