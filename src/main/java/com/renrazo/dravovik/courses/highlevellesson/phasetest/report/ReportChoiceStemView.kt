/*
 * Renders the stem of a choice exercise for the report, inflating layout qg into itself when
 * constructed. refreshState looks up the image, Lottie, word, text and placeholder children; the
 * show methods read these fields, so they stay null and do nothing until it has run. bindExercise
 * lets the audio stem base bind first, then shows parts of the stem chosen by exercise type. For
 * Lottie and word stems it also sets the inherited playLottie.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.report

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseAudioExerciseStemView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice.ChoiceExerciseWordStemView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.widget.ChoiceExerciseTextStemView
import com.renrazo.dravovik.courses.more.oraltraining.CoveredLottieView
import com.renrazo.dravovik.model.nano.Exercise

internal class ReportChoiceStemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseAudioExerciseStemView(context, attrs, defStyleAttr) {

    init {
        // With attachToRoot true, inflate returns this view itself, so contentView refers to this
        // stem view.
        contentView = (LayoutInflater.from(context).inflate(R.layout.qg, this, true))
    }

    private var stemImageView: EZImageView? = null

    private var lottieContainer: ShapeConstraintLayout? = null
    private var lottieView: CoveredLottieView? = null

    private var wordStemView: ChoiceExerciseWordStemView? = null
    private var textStemView: ChoiceExerciseTextStemView? = null

    private var placeholderView: View? = null

    override fun refreshState() {
        stemImageView = contentView?.findViewById(R.id.b2h)

        lottieContainer = contentView?.findViewById(R.id.b1i)
        lottieView = contentView?.findViewById(R.id.b1j)

        wordStemView = contentView?.findViewById(R.id.b2m)
        textStemView = contentView?.findViewById(R.id.b1p)

        placeholderView = contentView?.findViewById(R.id.db)
    }

    override fun bindExercise(exercise: Exercise) {
        super.bindExercise(exercise)
        showStemByType(exercise)
    }

    private fun showStemByType(exercise: Exercise) {
        // Types 1 and 61 show text only, 3 and 65 show Lottie plus text when needed, 58 the word
        // stem, 66 Lottie alone, 67 an image plus text; other types show nothing.
        when (exercise.type) {
            1 -> {
                showTextStem(exercise)
            }
            3, 65 -> {
                showLottieStem(exercise)
                // For these types the text stem can be bound twice: once in showLottieStem when
                // stemLines is non-empty, then here in mode 1 when stem or stemCn is non-empty.
                if (!exercise.stem.isNullOrEmpty() || !exercise.stemCn.isNullOrEmpty()) {
                    showTextStem(exercise)
                }
            }
            58 -> {
                showWordStem(exercise)
            }
            61 -> {
                showTextStem(exercise)
            }
            66 -> {
                showLottieStem(exercise)
            }
            67 -> {
                showImageStem(exercise)
            }
        }
    }

    private fun showImageStem(exercise: Exercise) {
        stemImageView?.visible(true)
        // The image is loaded at a fixed 235 by 132 size converted with toPx and corner radius
        // 12f, and the text stem is shown under it.
        ImageLoaderUtils.loadImage(OLImageRequestBuilder(stemImageView)
            .imageUrl(exercise.image)
            .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(235.toPx(), 132.toPx()))
            .cornerRadius(12f)
            .build())

        showTextStem(exercise)
    }

    private fun showLottieStem(exercise: Exercise) {
        lottieContainer?.visible(true)
        lottieView?.visible(true)
        playLottie = lottieView
        // Type 66 gets only the Lottie; other types also show the text stem, without setting its
        // mode, when stemLines is non-empty.
        if (exercise.type != 66) {
            if (!exercise.stemLines.isNullOrEmpty()) {
                textStemView?.visible(true)
                textStemView?.refreshState()
                textStemView?.bindExercise(exercise)
            }
        }
    }

    private fun showWordStem(exercise: Exercise) {
        wordStemView?.visible(true)
        // Mode is set before refreshState and bindExercise, the same order showTextStem uses.
        wordStemView?.setMode(1)
        wordStemView?.refreshState()
        wordStemView?.bindExercise(exercise)
        // Here playLottie points at the word stem's own Lottie, not at lottieView.
        playLottie = wordStemView?.stemLottie
        // 占位置的
        placeholderView?.visible(false)
    }

    private fun showTextStem(exercise: Exercise) {
        // The placeholder is hidden whenever a text stem is shown.
        placeholderView.visible(false)
        textStemView?.visible(true)
        textStemView?.setMode(1)
        textStemView?.refreshState()
        textStemView?.bindExercise(exercise)
    }
}
