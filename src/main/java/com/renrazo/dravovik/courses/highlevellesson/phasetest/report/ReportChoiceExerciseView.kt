/*
 * Shows a choice exercise on the report screen on top of the audio exercise base, using layout qh
 * and stem view b2i. inflateContainer looks up three alternative option views plus the index and
 * explanation texts inside containerView, so it has to run before binding. Binding fills the
 * index, picks one option view from the exercise type (and for one type, the first option's
 * image), shows and refreshes it, handles the explanation, and only then hands off to the base
 * class.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.report

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseAudioExerciseView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseExerciseOptionView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice.ChoiceExerciseAudioOptionView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice.ChoiceExerciseImageOptionView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice.ChoiceExerciseTextOptionView
import com.renrazo.dravovik.model.nano.ExerciseOption
import com.renrazo.dravovik.model.nano.ExerciseWithUserAnswer

internal class ReportChoiceExerciseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseAudioExerciseView(context, attrs, defStyleAttr) {

    private var textOptionView: ChoiceExerciseTextOptionView? = null
    private var imageOptionView: ChoiceExerciseImageOptionView? = null
    private var audioOptionView: ChoiceExerciseAudioOptionView? = null

    private var indexText: TextView? = null
    private var explanationText: TextView? = null
    private var explanationTitle: TextView? = null

    override fun getContainerViewId(): Int {
        return R.layout.qh
    }

    /**
     * No fixed option view ID; the option view is picked for each exercise in
     * bindExerciseWithUserAnswer instead.
     */
    override fun getOptionViewId(): Int? {
        return null
    }

    override fun canSubmit(): Boolean {
        return true
    }

    override fun getSubmitButtonId(): Int? {
        return null
    }

    override fun getStemViewId(): Int? {
        return R.id.b2i
    }

    /**
     * The base inflation runs first so containerView exists before the child lookups below.
     */
    override fun inflateContainer() {
        super.inflateContainer()
        textOptionView = containerView?.findViewById(R.id.bgf)
        imageOptionView = containerView?.findViewById(R.id.aaj)
        audioOptionView = containerView?.findViewById(R.id.e7)

        explanationText = containerView?.findViewById(R.id.a0u)
        explanationTitle = containerView?.findViewById(R.id.a0t)
        indexText = containerView?.findViewById(R.id.a0x)
    }

    override fun bindExerciseWithUserAnswer(exerciseWithUserAnswer: ExerciseWithUserAnswer) {
        indexText?.text = String.format(getString(R.string.a4n), (exerciseWithUserAnswer.exerciseAnswer?.index ?: 0) + 1)

        // A missing exercise or type becomes 0, which matches no branch, so optionView becomes
        // null and the next two calls do nothing.
        optionView = chooseOptionView(exerciseWithUserAnswer.exercise?.type ?: 0, exerciseWithUserAnswer.exercise?.options)
        optionView?.visible(true)
        optionView?.refreshState()

        if (exerciseWithUserAnswer.exercise?.explanation?.isEmpty() ?: true) {
            explanationText?.visible(false)
            explanationTitle?.visible(false)
        } else {
            explanationText?.text = exerciseWithUserAnswer.exercise?.explanation
        }

        // The base call comes last, so the base class sees the optionView already chosen above.
        super.bindExerciseWithUserAnswer(exerciseWithUserAnswer)
    }

    /**
     * Types 1, 3 and 67 map to the text view, 61 and 65 to the audio view, 66 to the image view,
     * and 58 depends on its options; any other type gives null.
     */
    private fun chooseOptionView(exerciseType: Int, options: Array<ExerciseOption>?): BaseExerciseOptionView? {
        var optionView: BaseExerciseOptionView? = null
        when (exerciseType) {
            1 -> {
                optionView = textOptionView
            }

            3 -> {
                optionView = textOptionView
            }

            58 -> {
                // Text options unless the first option carries an image
                val firstOptionImageUrl = options?.getOrNull(0)?.image
                // A null or empty options array gives a null URL and so text options; a first
                // option with image "a.png" gives the image view.
                optionView = if (firstOptionImageUrl.isNullOrEmpty()) textOptionView else imageOptionView
            }

            61 -> {
                optionView = audioOptionView
            }

            65 -> {
                optionView = audioOptionView
            }

            66 -> {
                optionView = imageOptionView
            }

            67 -> {
                optionView = textOptionView
            }
        }
        return optionView
    }
}
