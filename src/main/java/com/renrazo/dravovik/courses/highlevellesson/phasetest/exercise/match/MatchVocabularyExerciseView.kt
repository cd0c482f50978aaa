/*
 * Configures the base exercise view for vocabulary matching by supplying its layout, option-view
 * and submit-button ids, and no stem id.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.match

import android.content.Context
import android.util.AttributeSet
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseExerciseView

class MatchVocabularyExerciseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : BaseExerciseView(context, attrs, defStyleAttr) {

    override fun getContainerViewId() = R.layout.qe

    override fun getStemViewId(): Int? = null

    override fun getOptionViewId(): Int? = R.id.ano

    override fun getSubmitButtonId(): Int? = R.id.a18

    /**
     * Always returns false, with no check of any selection or exercise state in this class.
     */
    override fun canSubmit() = false

}
