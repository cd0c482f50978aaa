/*
 * Callback for a tap on a Lottie play view, passing the view and its audio entity; both may be
 * null, and isCorrect defaults to false.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise

import com.renrazo.dravovik.courses.more.oraltraining.CoveredLottieView
import com.renrazo.dravovik.entities.AudioStructEntity

/**
 * 播放动画点击事件
 */
interface PlayLottieClickListener {
    fun onPlayLottieClicked(view: CoveredLottieView?, entity: AudioStructEntity?, isCorrect: Boolean = false)
}
