/*
 * Builds an image-option choice exercise on the shared base view. createStemViews creates a hidden
 * ImageOptionView as the option panel, and createOptionView builds the stem parts using the base
 * isSpecialExercise rule.
 */
package com.renrazo.masterclass.exercise.mainprocess.choose

import android.content.Context
import android.util.AttributeSet
import com.renrazo.doraemon.utility.visible
import com.renrazo.masterclass.exercise.mainprocess.widget.MasterClassExerciseBaseView
import com.renrazo.masterclass.exercise.mainprocess.widget.OralExerciseView
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.ImageOptionView

class MasterClassExerciseImageOptionChooseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MasterClassExerciseBaseView(context, attrs, defStyleAttr), OralExerciseView {

    /**
     * 创建图片选项视图并交给基类。
     */
    override fun createStemViews() {
        val view = ImageOptionView(context)
        view.bindExercise(this.entity)
        // Only the completion listener is wired; no audio click listener is passed to the image
        // options.
        view.setOnOptionCompleteListener(onOptionCompleteListener)
        view.visible(false)
        this.optionView = view
    }

    /**
     * 创建题干视图。
     */
    override fun createOptionView() {
        // Stem assembly matches the text choice view, but the special check is the base rule with
        // no type exception.
        if (isSpecialExercise()) {
            createStemTextVoiceView()
        } else {
            createStemAudioView()
            createStemTextView()
        }
        createStemImageView()
    }
}
