/*
 * Image stem of a choice exercise. refreshState finds the image and the text-stem child views.
 * bindExercise then shows the text lines when they exist and loads the exercise image at a fixed
 * width with a taller, derived height.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseExerciseStemView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.widget.ChoiceExerciseTextStemView
import com.renrazo.dravovik.model.nano.Exercise

/**
 * 图片题干
 */
class ChoiceExerciseImageStemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseExerciseStemView(context, attrs, defStyleAttr) {

    /**
     * Stays null until refreshState runs, so binding earlier has no visible effect.
     */
    private var textStemView: ChoiceExerciseTextStemView? = null
    private var stemImage: EZImageView? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.qc, this, true)
    }

    override fun refreshState() {
        stemImage = contentView?.findViewById(R.id.aak)
        textStemView = contentView?.findViewById(R.id.aal)
    }

    override fun bindExercise(exercise: Exercise) {
        // Empty or null stemLines leave the text stem in whatever visibility the layout gives it.
        if (!exercise.stemLines.isNullOrEmpty()) {
            textStemView?.visible(true)
            textStemView?.refreshState()
            textStemView?.bindExercise(exercise)
        }

        // Width is the screen width minus 40.toPx(), so if that margin is 120 px, a 1080 px screen
        // gives 960.
        val itemSize = getScreenWidth() - 40.toPx()
        // The height is the width divided by 0.56, so it is taller than wide: 960 / 0.56 ≈ 1714.3,
        // truncated to 1714 px.
        val requestBuilder = OLImageRequestBuilder(stemImage).imageUrl(exercise.image).cornerRadius(
            12.0f
        )
            .widthHeightParams(
                OLImageRequestBuilder.WidthHeightParams(
                    itemSize,
                    (itemSize / 0.56).toInt()
                )
            ).build()
        ImageLoaderUtils.loadImage(requestBuilder)
    }
}
