/*
 * Configures the shared audio exercise view as a time-limited audio-to-audio choice, built from
 * layout q1 with stem eo and options e7.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice

import android.content.Context
import android.util.AttributeSet

import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseAudioExerciseView

class AudioToAudioChoiceExerciseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseAudioExerciseView(context, attrs, defStyleAttr) {

    override fun isLimitTime() = true

    override fun getContainerViewId() = R.layout.q1

    override fun getStemViewId() = R.id.eo

    override fun getOptionViewId() = R.id.e7

    /**
     * No submit button id is supplied, and canSubmit answers true unconditionally.
     */
    override fun getSubmitButtonId(): Int? = null

    override fun canSubmit(): Boolean = true
}
