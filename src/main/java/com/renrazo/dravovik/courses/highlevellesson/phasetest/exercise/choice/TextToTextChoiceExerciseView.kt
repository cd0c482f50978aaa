/*
 * Configures BaseExerciseView for a text-to-text choice exercise. It uses container layout qx,
 * stem view bgi and option view bgf, and has no submit button.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice

import android.content.Context
import android.util.AttributeSet

import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseExerciseView

// text to text
class TextToTextChoiceExerciseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseExerciseView(context, attrs, defStyleAttr) {
    override fun getContainerViewId(): Int {
        return R.layout.qx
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
        return R.id.bgf
    }

    /**
     * Always true, so submission is never blocked here.
     */
    override fun canSubmit(): Boolean {
        return true
    }
}
