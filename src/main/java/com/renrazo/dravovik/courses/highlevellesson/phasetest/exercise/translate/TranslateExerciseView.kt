/*
 * Sets up the container for a translate exercise by giving the base class layout qz, option view
 * bk0 and submit button a18. It gives null for the stem view. canSubmit always returns false.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.translate

import android.content.Context
import android.util.AttributeSet
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseExerciseView

class TranslateExerciseView : BaseExerciseView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun getContainerViewId() = R.layout.qz

    override fun getStemViewId(): Int? {
        return null
    }

    override fun getOptionViewId(): Int? {
        return R.id.bk0
    }

    override fun getSubmitButtonId(): Int? {
        return R.id.a18
    }

    override fun canSubmit(): Boolean {
        return false
    }

}
