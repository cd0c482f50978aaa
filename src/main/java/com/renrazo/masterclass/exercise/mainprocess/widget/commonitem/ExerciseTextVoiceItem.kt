/*
 * Hands audio taps to an AudioClickListener instead of playing them here. The setters store the
 * audio entity, the local url and the listener, and both play paths pass these on with the lottie
 * view. Until setOnAudioViewClickListener is called, playAudio does nothing and playVoice runs
 * only the superclass step.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.content.Context
import android.util.AttributeSet
import com.renrazo.doraemon.utility.updateLayoutParam
import com.renrazo.dravovik.courses.more.oraltraining.CoveredLottieView
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.masterclass.exercise.mainprocess.util.ExerciseTextFormatter
import com.renrazo.masterclass.exercise.mainprocess.widget.AudioClickListener
import com.renrazo.masterclass.exercise.mainprocess.widget.ExerciseBindable

class ExerciseTextVoiceItem : TextVoiceItem, ExerciseBindable {

    private var audioEntity: AudioStructEntity? = null
    private var audioClickListener: AudioClickListener? = null
    private var audioLocalUrl: String? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setAudioEntity(audioEntity: AudioStructEntity?) {
        this.audioEntity = audioEntity
    }
    
    fun setAudioLocalUrl(audioLocalUrl: String?) {
        this.audioLocalUrl = audioLocalUrl
    }

    fun setOnAudioViewClickListener(listener: AudioClickListener) {
        audioClickListener = listener
    }

    /**
     * Passes voiceLottieView from the superclass and a null local url, so here the listener gets
     * only the entity.
     */
    override fun playAudio() {
        audioClickListener?.onAudioViewClick(voiceLottieView, audioEntity, null)
    }

    override fun playVoice(voiceLottieView: CoveredLottieView) {
        // The superclass step runs first, and then the listener is called, this time with the
        // stored local url as well.
        super.playVoice(voiceLottieView)
        audioClickListener?.onAudioViewClick(voiceLottieView, audioEntity, audioLocalUrl)
    }

    override fun setText(text: CharSequence?) {
        super.setText(text)
        // Runs after super.setText, so the root container's layout params are updated on every
        // text change.
        updateLayoutParam(rootContainerView, ExerciseTextFormatter.DurationCalculator.calculate())
    }
}
