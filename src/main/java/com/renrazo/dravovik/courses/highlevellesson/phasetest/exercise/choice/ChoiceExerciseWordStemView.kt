/*
 * Word stem view for audio choice exercises. The init block inflates R.layout.r0. refreshState
 * fetches the stem text view and the inherited playLottie view. bindExercise then sets text, size
 * and font by exercise type. Until refreshState has run, stemText is null and the safe calls skip
 * the text silently.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.renrazo.common.FontTypeUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseAudioExerciseStemView
import com.renrazo.dravovik.model.nano.Exercise

/**
 * 单词
 */
class ChoiceExerciseWordStemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseAudioExerciseStemView(context, attrs, defStyleAttr) {

    private var stemText: TextView? = null

    init {
        contentView = (LayoutInflater.from(context).inflate(R.layout.r0, this, true))
    }

    override fun refreshState() {
        stemText = contentView?.findViewById(R.id.bzv)
        playLottie = contentView?.findViewById(R.id.bzx)
    }

    override fun bindExercise(exercise: Exercise) {
        // The base class binds the exercise first, and then the text is set here.
        super.bindExercise(exercise)
        // Type 54 shows stemCn at 20sp and type 58 shows stem. Any other type leaves the text
        // untouched.
        when (exercise.type) {
            54 -> {
                stemText?.text = exercise.stemCn
                stemText?.setTextSize(20.toFloat())
            }
            58 -> {
                stemText?.text = exercise.stem

                // phaseTestMode 0 gives 28sp with the bold Muli typeface. Any other mode gives
                // 16sp and keeps the current typeface.
                if (phaseTestMode == 0) {
                    stemText?.setTextSize(28.toFloat())
                    stemText?.setTypeface(FontTypeUtils.sMuliBoldFontTypeface)
                } else {
                    stemText?.setTextSize(16.toFloat())
                }

            }
        }
    }

}
