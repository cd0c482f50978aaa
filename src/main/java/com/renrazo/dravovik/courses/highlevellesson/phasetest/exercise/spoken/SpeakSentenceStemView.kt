/*
 * Stem view for the read-aloud exercise: it inflates its own layout, shows the stem sentence, and
 * exposes a play button whose opacity the exercise view switches to signal whether playback is
 * allowed.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.spoken

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseAudioExerciseStemView
import com.renrazo.dravovik.model.nano.Exercise

class SpeakSentenceStemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseAudioExerciseStemView(context, attrs, defStyleAttr) {

    override fun refreshState() {
        // The layout is inflated into this view, and the play button and text view are looked up
        // from it; stemTextView stays null until this runs.
        contentView = View.inflate(context, R.layout.qp, this)
        playLottie = contentView?.findViewById(R.id.b_6)
        stemTextView = contentView?.findViewById(R.id.azp)
    }

    override fun bindExercise(exercise: Exercise) {
        super.bindExercise(exercise)
        // A null stem shows an empty string rather than leaving old text.
        stemTextView?.text = if (exercise.stem != null) exercise.stem else ""
    }

    private var stemTextView: TextView? = null

    fun setPlayLottieStatus(status: Boolean) {
        // Only opacity changes here, 1.0 or 0.5; clicks are blocked by the exercise view's
        // stemPlayable flag.
        if (status) {
            playLottie?.alpha = 1.0F
        } else {
            playLottie?.alpha = 0.5F
        }
    }
}
