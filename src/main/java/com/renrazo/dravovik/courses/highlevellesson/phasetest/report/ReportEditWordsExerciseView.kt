/*
 * Shows one edit-words exercise in a test report: a translated stem, optional tips and three
 * ChoiceExerciseTextStemView widgets, all fed from the same ExerciseWithUserAnswer.
 * inflateContainer looks up child views in containerView and fills both this class's fields and
 * the inherited indexText, explanationText and explanationTitle. bindExerciseWithUserAnswer then
 * calls super and fills in the rest. If binding runs before inflateContainer, the fields are still
 * null and each safe call does nothing.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.report

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.widget.ChoiceExerciseTextStemView
import com.renrazo.dravovik.model.nano.ExerciseWithUserAnswer

class ReportEditWordsExerciseView : BaseReportExerciseView {

    private var stemTransText: TextView? = null
    private var choiceViewFirst: ChoiceExerciseTextStemView? = null
    private var choiceViewSecond: ChoiceExerciseTextStemView? = null
    private var choiceViewThird: ChoiceExerciseTextStemView? = null
    private var tipsIcon: ImageView? = null
    private var tipsText: TextView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun inflateContainer() {
        // super runs first so that containerView is available for the lookups below. refreshState
        // is called on each choice widget once it has been found.
        super.inflateContainer()
        indexText = containerView?.findViewById(R.id.a0x)
        stemTransText = containerView?.findViewById(R.id.zm)
        choiceViewFirst = containerView?.findViewById(R.id.zq)
        choiceViewSecond = containerView?.findViewById(R.id.c13)
        choiceViewThird = containerView?.findViewById(R.id.b3i)
        explanationText = containerView?.findViewById(R.id.a0u)
        tipsIcon = containerView?.findViewById(R.id.bh8)
        tipsText = containerView?.findViewById(R.id.bh9)
        explanationTitle = containerView?.findViewById(R.id.a0t)
        choiceViewFirst?.refreshState()
        choiceViewSecond?.refreshState()
        choiceViewThird?.refreshState()
    }

    override fun bindExerciseWithUserAnswer(userAnswer: ExerciseWithUserAnswer) {
        super.bindExerciseWithUserAnswer(userAnswer)
        stemTransText?.text = userAnswer.exercise?.stemTrans
        // Tips are read from the inherited exercise property rather than from userAnswer. Null or
        // empty tips hide both the icon and the text. Otherwise only the text is set, and
        // visibility is left as it was.
        if (exercise?.tips.isNullOrEmpty()) {
            tipsIcon?.visible(false)
            tipsText?.visible(false)
        } else {
            tipsText?.text = exercise?.tips
        }
        bindChoices(userAnswer)

    }

    /**
     * All three widgets bind the same exercise. The second and third get setMode(1) and the user
     * answer before bindExercise, and the third gets an extra argument 1. The first gets neither.
     */
    private fun bindChoices(userAnswer: ExerciseWithUserAnswer) {
        choiceViewFirst?.bindExercise(
            userAnswer.exercise
        )
        choiceViewSecond?.setMode(1)
        choiceViewSecond?.updateAnswer(userAnswer)
        choiceViewSecond?.bindExercise(
            userAnswer.exercise
        )
        choiceViewThird?.setMode(1)
        choiceViewThird?.updateAnswer(userAnswer, 1)
        choiceViewThird?.bindExercise(
            userAnswer.exercise
        )
    }

    override fun getContainerViewId(): Int {
        return R.layout.qi
    }

}
