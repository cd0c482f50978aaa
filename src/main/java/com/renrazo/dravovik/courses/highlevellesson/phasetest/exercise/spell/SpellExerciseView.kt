/*
 * Spell exercise container that gives BaseAudioExerciseView its layout and the ids of its stem,
 * option and submit views. It passes each answer change on to the stem view, so the blank cells
 * show what was typed.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.spell

import android.content.Context
import android.util.AttributeSet
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseAudioExerciseView

class SpellExerciseView : BaseAudioExerciseView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?)
            : this(context, attrs, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun getContainerViewId(): Int = R.layout.qt

    override fun getStemViewId(): Int? = R.id.b_k

    override fun getOptionViewId(): Int? = R.id.b_g

    override fun getSubmitButtonId(): Int? = R.id.a18

    /**
     * Returns false no matter how much of the answer has been typed.
     */
    override fun canSubmit(): Boolean = false

    override fun onAnswerChanged(answer: String) {
        // The stem is refilled from answerString. If the stem view is not a
        // SpellExerciseStemView, nothing is updated.
        val stemViewTemp = stemView
        (stemViewTemp as? SpellExerciseStemView)?.fillAnswer(answerString)
    }
}
