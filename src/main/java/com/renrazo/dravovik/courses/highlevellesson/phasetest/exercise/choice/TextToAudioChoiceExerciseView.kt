/*
 * Configures BaseAudioExerciseView for a text-to-audio choice exercise. It uses container layout
 * qw, stem view bgi and option view e7, and has no submit button.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice

import android.content.Context
import android.util.AttributeSet

import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseAudioExerciseView

// text to audio
class TextToAudioChoiceExerciseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseAudioExerciseView(context, attrs, defStyleAttr) {
    override fun getContainerViewId(): Int {
        return R.layout.qw
    }

    override fun getStemViewId(): Int? {
        return R.id.bgi
    }

    /**
     * Null means no submit button id is given to the base class.
     */
    override fun getSubmitButtonId(): Int? {
        return null
    }

    override fun getOptionViewId(): Int? {
        return R.id.e7
    }

    /**
     * Always true, so submission is never blocked here.
     */
    override fun canSubmit(): Boolean {
        return true
    }
}
