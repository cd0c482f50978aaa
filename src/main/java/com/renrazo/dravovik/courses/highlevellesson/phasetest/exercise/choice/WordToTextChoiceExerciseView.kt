/*
 * Shows a word-to-text choice exercise with two option views, one for images and one for text,
 * which are found once the container is inflated. On each bind, the first option decides which
 * view is shown and becomes the base class's optionView, and this happens before the base binding
 * runs.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice

import android.content.Context
import android.util.AttributeSet
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseAudioExerciseView
import com.renrazo.dravovik.model.nano.Exercise

class WordToTextChoiceExerciseView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseAudioExerciseView(context, attrs, defStyleAttr) {
    private var textOptionView: ChoiceExerciseTextOptionView? = null
    private var imageOptionView: ChoiceExerciseImageOptionView? = null

    override fun getContainerViewId(): Int = R.layout.r1

    override fun inflateContainer() {
        super.inflateContainer()
        textOptionView = containerView?.findViewById(R.id.bgf)
        imageOptionView = containerView?.findViewById(R.id.aaj)
    }

    override fun getStemViewId(): Int? = R.id.bzy

    /**
     * No id is given here; optionView is assigned in bindExercise instead.
     */
    override fun getOptionViewId(): Int? = null

    override fun bindExercise(exercise: Exercise, position: Int) {
        // The first option decides whether options are shown as images or as text
        val urlAvailable = exercise.options?.getOrNull(0)?.image.isNullOrEmpty().not()
        // With no options, or with a first option whose image is null or empty, this is false and
        // the text view is used.
        if (urlAvailable) {
            optionView = (imageOptionView)
            textOptionView?.visible(false)
            imageOptionView?.visible(true)
        } else {
            optionView = (textOptionView)
            textOptionView?.visible(true)
            imageOptionView?.visible(false)
        }
        optionView?.refreshState()
        // Runs after optionView is set and refreshed, so the base binding sees the chosen view.
        super.bindExercise(exercise, position)
    }

    override fun getSubmitButtonId(): Int? = null

    override fun canSubmit(): Boolean {
        return true
    }
}
