/*
 * Shows a fill-blank exercise in a test report as two FillBlankView rows built from the same
 * options. The first row holds what the user filled in, and the second holds the right answers.
 * Tip words are the same in both rows. inflateContainer finds the views, sets the inherited
 * indexText, explanationText and explanationTitle, and calls initRecyclerView on both rows.
 * bindExerciseWithUserAnswer calls super, sets the stemCn text, and then runs bindBlanks, which
 * ends by calling setEntities on each row.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.report

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.FillBlankItemEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.widget.FillBlankView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.helper.ExerciseAnswerChecker
import com.renrazo.dravovik.model.nano.ExerciseWithUserAnswer

class ReportFillBlankExerciseView : BaseReportExerciseView {

    private var stemCnText: TextView? = null
    private var firstBlankView: FillBlankView? = null
    private var secondBlankView: FillBlankView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateContainer() {
        super.inflateContainer()
        indexText = containerView?.findViewById(R.id.a0x)
        stemCnText = containerView?.findViewById(R.id.mp)
        firstBlankView = containerView?.findViewById(R.id.c14)
        secondBlankView = containerView?.findViewById(R.id.b3j)
        explanationText = containerView?.findViewById(R.id.a0u)
        explanationTitle = containerView?.findViewById(R.id.a0t)
        firstBlankView?.initRecyclerView()
        secondBlankView?.initRecyclerView()
    }

    override fun bindExerciseWithUserAnswer(userAnswer: ExerciseWithUserAnswer) {
        super.bindExerciseWithUserAnswer(userAnswer)
        stemCnText?.text = userAnswer.exercise?.stemCn
        // A null exercise gives type 0. Its options are then null too, so both rows receive empty
        // lists.
        bindBlanks(exercise?.type ?: 0)
    }

    private fun bindBlanks(exerciseType: Int) {
        // Type 54 keeps the user's answer as text pieces, type 51 as option indexes
        val mUserFirstCharList = if (exerciseType == 54)
            ExerciseAnswerChecker.instance.parseFirstCharList(exerciseWithUserAnswer?.exerciseAnswer?.userAnswer)
        else
            null
        val userAnswerIndexList = if (exerciseType == 51)
            ExerciseAnswerChecker.instance.parseDigitList(exerciseWithUserAnswer?.exerciseAnswer?.userAnswer)
        else
            null
        // Both pointers advance only on non-tip options, so the nth parsed entry fills the nth
        // blank. Example for type 51: options [A blank, B tip, C blank] with parsed indexes [1, 2]
        // put B in the first blank and C in the second.
        var charListPointer = 0
        var indexListPointer = 0
        val firstOptions = ArrayList<FillBlankItemEntity>()
        val secondOptions = ArrayList<FillBlankItemEntity>()
        exercise?.options?.forEachIndexed { index, option ->
            val rightAnswerIndex = exercise?.answers?.getOrNull(index) ?: 0
            val rightAnswerText = exercise?.options?.getOrNull(rightAnswerIndex)?.text ?: " "
            if (option.isTipWord == 0) {
                // In type 54, a parsed list shorter than the number of blanks leaves the later
                // blanks as a single space. In type 51, a missing parsed index falls back to
                // option 0. Any type other than 54 or 51 has no list, so it always shows
                // options[0].text, or a space when that is missing.
                val userFillIn = if (exerciseType == 54)
                    mUserFirstCharList?.getOrNull(charListPointer++) ?: " "
                else
                    exercise?.options?.getOrNull(if (userAnswerIndexList != null) userAnswerIndexList.getOrNull(indexListPointer++)?: 0 else 0)?.text ?: " "
                firstOptions.add(
                    FillBlankItemEntity(
                        userFillIn,
                        true,
                        isSingleAlphabet = exerciseType == 54,
                        rightString = rightAnswerText,
                        mode = 1
                    )
                )
                secondOptions.add(
                    FillBlankItemEntity(
                        rightAnswerText,
                        true,
                        isSingleAlphabet = exerciseType == 54,
                        rightString = rightAnswerText,
                        mode = 1
                    )
                )
            } else {
                // Tip words carry the right answer text in both rows. They are flagged false and
                // get no rightString or mode.
                firstOptions.add(
                    FillBlankItemEntity(
                        rightAnswerText,
                        false,
                        isSingleAlphabet = exerciseType == 54
                    )
                )
                secondOptions.add(
                    FillBlankItemEntity(
                        rightAnswerText,
                        false,
                        isSingleAlphabet = exerciseType == 54
                    )
                )
            }
        }
        // Both lists hold one entry per option, in option order, so the two rows line up blank for
        // blank.
        firstBlankView?.setEntities(firstOptions)
        secondBlankView?.setEntities(secondOptions)
    }

    override fun getContainerViewId(): Int {
        return R.layout.qk
    }

}
