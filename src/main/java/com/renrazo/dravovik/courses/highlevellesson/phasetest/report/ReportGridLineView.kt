/*
 * Renders a finished grid spelling exercise as a read-only report entry with two panels. The first
 * replays the user's drawn answer and, when the length fits, sets the user's letters against the
 * expected ones. The second replays the exercise path and lists the correct word. inflateContainer
 * must run first, because it looks up and initializes the views that bindExerciseWithUserAnswer
 * and fillGridAnswer later fill in order.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.report

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.FillBlankItemEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.grid.GridLinePaintOptionView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.widget.FillBlankView
import com.renrazo.dravovik.model.nano.ExerciseWithUserAnswer

class ReportGridLineView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseReportExerciseView(context, attrs, defStyleAttr) {
    private var wordPaintOptionView: GridLinePaintOptionView? = null
    private var letterPaintOptionView: GridLinePaintOptionView? = null
    private var stemView2: TextView? = null
    private var wordBlankView: FillBlankView? = null
    private var letterBlankView: FillBlankView? = null
    private var indexView: TextView? = null
    override fun getContainerViewId(): Int = R.layout.q9
    override fun canSubmit(): Boolean = false
    /**
     * Calls super first so that containerView exists before the lookups. Each blank view gets
     * initRecyclerView here so that setEntities during binding has a list to fill. A view that is
     * not found stays null, and the safe calls skip it.
     */
    override fun inflateContainer() {
        super.inflateContainer()
        wordBlankView = containerView?.findViewById(R.id.a4j)
        wordPaintOptionView = containerView?.findViewById(R.id.a4g)
        wordBlankView?.initRecyclerView()
        wordPaintOptionView?.refreshState()
        letterBlankView = containerView?.findViewById(R.id.a4k)
        letterPaintOptionView = containerView?.findViewById(R.id.a4h)
        letterBlankView?.initRecyclerView()
        letterPaintOptionView?.refreshState()
        stemView2 = containerView?.findViewById(R.id.a4l)
        indexView = containerView?.findViewById(R.id.a0x)
        explanationText = containerView?.findViewById(R.id.a0u)
        explanationTitle = containerView?.findViewById(R.id.a0t)
    }

    override fun bindExerciseWithUserAnswer(exerciseWithUserAnswer: ExerciseWithUserAnswer) {
        super.bindExerciseWithUserAnswer(exerciseWithUserAnswer)
        // Shows the zero-based answer index as one-based, so index 0 is formatted as 1; a null
        // exerciseAnswer also gives 1.
        indexView?.text = String.format(getString(R.string.a4n), (exerciseWithUserAnswer.exerciseAnswer?.index ?: 0) + 1)
        fillGridAnswer(exerciseWithUserAnswer)
    }

    private fun fillGridAnswer(data: ExerciseWithUserAnswer) {
        // Stores the exercise in the inherited field, so the reads below and any later use of
        // exercise see this one.
        exercise = data.exercise
        val rightAnswer = exercise?.gridSpellInfo?.word
        val entities: MutableList<FillBlankItemEntity> = mutableListOf()
        // view1
        stemView2?.text = exercise?.stemCn
        wordPaintOptionView?.bindExercise(data.exercise)
        val userAnswer = data.exerciseAnswer.userAnswer
        val answerStr = wordPaintOptionView?.getWordFromAnswer(userAnswer)
        // This is null when wordPaintOptionView is missing, and in that case the showReview call
        // below is skipped as well.
        val correct = wordPaintOptionView?.isCorrectAnswer(userAnswer)
        wordPaintOptionView?.showReview(userAnswer, correct)
        // only fill the blanks when the user's answer has as many letters as the word
        if (rightAnswer?.size == answerStr?.length) {
            // Skipping this block still leaves the second view, so the correct word is shown.
            // Two null lengths count as equal and give empty rows.
            for (i in 0 until (answerStr?.length ?: 0)) {
                // Pairs the user's letter with the expected letter at the same position, so a
                // three-letter word answered as "cat" gives three entities, one per letter.
                entities.add(FillBlankItemEntity(answerStr?.get(i).toString(), true, 0, true, rightAnswer?.get(i).toString(), 1))
            }
            wordBlankView?.setEntities(entities)
        }

        // view2
        letterPaintOptionView?.bindExercise(data.exercise)
        letterPaintOptionView?.reviewPath()
        val list: MutableList<FillBlankItemEntity> = mutableListOf()
        for (i in 0 until (rightAnswer?.size ?: 0)) {
            // Passes the correct letter as both the shown and the expected text, so this row
            // displays the word itself whatever the user answered.
            list.add(FillBlankItemEntity(rightAnswer?.get(i).toString(), true, 0, true, rightAnswer?.get(i).toString(), 1))
        }
        letterBlankView?.setEntities(list)
    }
}
