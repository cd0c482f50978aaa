/*
 * Shows the stem of a listening choice exercise. The constructor inflates the layout into this
 * view, and refreshState then looks up the child views into nullable fields, so every later call
 * needs it to have run first or it silently does nothing. bindExercise records the exercise type
 * and picks the extra stem content to show. onStemShown and onStemHidden swap the prompt text
 * between three strings, and the stored type decides which string applies while the stem is shown.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseAudioExerciseStemView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.widget.ChoiceExerciseTextStemView
import com.renrazo.dravovik.model.nano.Exercise

/**
 * 听力选择题题干
 */
class ChoiceExerciseAudioStemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseAudioExerciseStemView(context, attrs, defStyleAttr) {

    private var shapeLayout: ShapeConstraintLayout? = null
    private var promptText: TextView? = null
    private var stemCnText: TextView? = null
    private var textStemView: ChoiceExerciseTextStemView? = null
    /**
     * Saved by bindExercise so onStemShown can choose its prompt; it stays 0 until a bind, so an
     * unbound view gets the non-63 prompt.
     */
    private var exerciseType: Int = 0

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.q0, this, true)
    }

    override fun refreshState() {
        shapeLayout = contentView?.findViewById(R.id.ej)
        // playLottie is not declared here, so this assigns an inherited field from the same
        // inflated layout.
        playLottie = contentView?.findViewById(R.id.em)
        promptText = contentView?.findViewById(R.id.en)
        stemCnText = contentView?.findViewById(R.id.ek)
        textStemView = contentView?.findViewById(R.id.eq)
    }

    /**
     * Only the shape container and the prompt fade; the text stem and stemCn views keep their
     * alpha.
     */
    override fun setLottieAlpha(alpha: Float) {
        shapeLayout?.alpha = alpha
        promptText?.alpha = alpha
    }

    override fun onStemShown() {
        if (exerciseType == 63) {
            promptText?.text = getString(R.string.qk)
        } else {
            promptText?.text = getString(R.string.ql)
        }
    }

    override fun onStemHidden() {
        promptText?.text = getString(R.string.qm)
    }

    override fun bindExercise(exercise: Exercise) {
        super.bindExercise(exercise)

        exerciseType = exercise.type

        // Type 66 leaves both stem views as the layout inflated them, while 63 explicitly hides
        // both.
        if (exercise.type == 66) {
            // no extra stem content for this type
        } else if (exercise.type == 63) {
            // hide the stemCn and stemText.
            textStemView?.visibility = View.GONE
            stemCnText?.visibility = View.GONE
        } else {
            // stemLines take precedence, so a non-empty stemCn is shown only when there are no
            // stem lines; if both are empty, nothing is changed.
            if (!exercise.stemLines.isNullOrEmpty()) {
                textStemView?.visible(true)
                // The child resolves its own views in refreshState, so it must run before
                // bindExercise, as in this class.
                textStemView?.refreshState()
                textStemView?.bindExercise(exercise)
            } else if (!exercise.stemCn.isNullOrEmpty()) {
                stemCnText?.visible(true)
                stemCnText?.text = exercise.stemCn
            }
        }
    }
}
