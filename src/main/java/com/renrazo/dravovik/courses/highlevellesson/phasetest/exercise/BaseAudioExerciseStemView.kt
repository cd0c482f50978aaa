/*
 * Base stem view for audio exercises. bindExercise keeps the exercise's converted audio. Once the
 * click is set up, a tap on the play animation passes that audio and the animation view to the
 * registered listener, unless the stem state blocks it. updateStemState records the state and
 * fades the animation to half opacity when it is disabled.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise

import android.content.Context
import android.util.AttributeSet
import com.renrazo.dravovik.courses.more.oraltraining.CoveredLottieView
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.model.nano.Exercise

abstract class BaseAudioExerciseStemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseExerciseStemView(context, attrs, defStyleAttr) {

    companion object

    private var lottieEnabled = true
    var playLottie: CoveredLottieView? = null
    private var playLottieListener: PlayLottieClickListener? = null
    private var stemAudio: AudioStructEntity? = null
    var stemState = 0

    override fun bindExercise(exercise: Exercise) {
        stemAudio = Converter.audioEntity(exercise.audio)
    }

    fun setPlayLottieClickListener(listener: PlayLottieClickListener) {
        this.playLottieListener = listener
    }

    /**
     * Must run after playLottie is assigned, because a null playLottie gets no listener. A
     * listener registered later is still used, since it is read at click time.
     */
    open fun setupPlayLottieClick() {
        playLottie?.setOnClickListener {
            // States 2 and 3 ignore clicks on the play button
            if (stemState == 3 || stemState == 2) {
                return@setOnClickListener
            }
            playLottieListener?.onPlayLottieClicked(playLottie, stemAudio, true)
        }
    }

    /**
     *  更新状态
     *  lottieEnable为false时lottie半透明
     *  stemState是题干的状态
     */
    fun updateStemState(lottieEnable: Boolean, stemState: Int) {
        lottieEnabled = lottieEnable
        this.stemState = stemState
        if (lottieEnable) {
            setLottieAlpha(1f)
        } else {
            setLottieAlpha(0.5f)
        }
    }

    open fun setLottieAlpha(alpha: Float) {
        playLottie?.alpha = alpha
    }

    open fun onStemShown(){}

    open fun onStemHidden(){}

    val stemLottie: CoveredLottieView?
        get() = playLottie

    /**
     * Null until bindExercise has run.
     */
    val stemAudioEntity: AudioStructEntity?
        get() = stemAudio
}
