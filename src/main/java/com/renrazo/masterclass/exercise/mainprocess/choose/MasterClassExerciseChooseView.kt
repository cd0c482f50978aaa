/*
 * Builds a choice exercise on the shared base view. createStemViews creates the hidden option
 * panel, and createOptionView builds the stem parts.
 */
package com.renrazo.masterclass.exercise.mainprocess.choose

import android.content.Context
import android.util.AttributeSet
import com.renrazo.doraemon.utility.visible
import com.renrazo.masterclass.exercise.mainprocess.widget.MasterClassExerciseBaseView
import com.renrazo.masterclass.exercise.mainprocess.widget.OralExerciseView

class MasterClassExerciseChooseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MasterClassExerciseBaseView(context, attrs, defStyleAttr), OralExerciseView {

    /**
     * 创建选项视图并交给基类。
     */
    override fun createStemViews() {
        val view = MasterClassExerciseChooseOptionView(context)
        view.bindExerciseNode(this.entity)
        // Both listeners come from the base view; the panel starts hidden and is handed over
        // through optionView.
        view.setOnOptionCompleteListener(onOptionCompleteListener)
        view.setOnAudioViewClickListener(onAudioViewClickListener)
        view.visible(false)
        this.optionView = view
    }

    /**
     * 创建题干视图。
     */
    override fun createOptionView() {
        // Special exercises get a combined text-and-voice stem, others get separate audio and text
        // stems, and an image stem is added either way.
        if (isSpecialExercise()) {
            createStemTextVoiceView()
        } else {
            createStemAudioView()
            createStemTextView()
        }
        createStemImageView()
    }

    override fun isSpecialExercise(): Boolean {
        // Type 1003 never counts as special, so it always gets separate audio and text stems.
        return !isTypeSelection1003() && super.isSpecialExercise()
    }

    private fun isTypeSelection1003(): Boolean {
        return exeType == 1003
    }
}
