/*
 * Shows a sort exercise as two linked views: a row of word blocks (FillBlankOptionView) and a stem
 * with blanks (MasterClassExerciseFillBlankStemView). Selecting a block fills the stem's first
 * empty blank with that block's content. Cancelling a filled blank passes its content back to the
 * block row through setData. The blank stem is built last in createOptionView and only when the
 * exercise has chunks. Pause and resume switch whether blanks can be cancelled and blocks
 * selected, and answer checking goes to the operable stem.
 */
package com.renrazo.masterclass.exercise.mainprocess.sort

import android.content.Context
import android.util.AttributeSet
import com.renrazo.doraemon.utility.visible
import com.renrazo.masterclass.exercise.mainprocess.widget.MasterClassExerciseBaseView
import com.renrazo.masterclass.exercise.mainprocess.widget.MasterClassExerciseFillBlankStemView
import com.renrazo.masterclass.exercise.mainprocess.widget.OralExerciseView
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.BlankCancelListener
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.BlankSelectListener
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.BlanksEntity
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.FillBlankOptionView
import com.renrazo.masterclass.exercise.mainprocess.widget.commonitem.FillBlankStemEntity

/**
 * 排序视图
 *
 */
class MasterClassExerciseSortView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MasterClassExerciseBaseView(context, attrs, defStyleAttr), OralExerciseView {

    /**
     * Receives cancels from the stem; because of the as? cast, an option view that is missing or
     * not a FillBlankOptionView turns the cancel into a no-op.
     */
    private val blankStemListener = object : BlankCancelListener {
        override fun onBlankCancel(blankStemEntity: FillBlankStemEntity, position: Int) {
            optionView?.let {
                (it as? FillBlankOptionView)?.setData(blankStemEntity.content)
            }
        }
    }

    /**
     * Receives block selections; nothing happens while stemViewOperable is null or not a
     * fill-blank stem, e.g. when createViews found no chunks.
     */
    private val blankSelectListener = object : BlankSelectListener {
        override fun onBlankSelect(blanksEntity: BlanksEntity, position: Int) {
            stemViewOperable?.let {
                (it as? MasterClassExerciseFillBlankStemView)?.fillFirstEmptyBlank(blanksEntity.content)
            }
        }
    }

    override fun createOptionView() {
        // Special exercises get one combined text-and-voice stem part; the others get separate
        // audio and text parts.
        if (isSpecialExercise()) {
            createStemTextVoiceView()
        } else {
            createStemAudioView()
            createStemTextView()
        }

        createViews()
    }

    // 创建方块视图
    private fun createViews() {
        // Null or empty chunks skip building the stem, leaving stemViewOperable as it was, so
        // isOptionChecked returns false unless another stem was set.
        entity?.lessonNode?.exerciseNode?.exercise?.chunks?.takeIf { it.isNotEmpty() }?.also {
            val stemView = MasterClassExerciseFillBlankStemView(context).apply {
                bindData(this@MasterClassExerciseSortView.entity)
            }
            visible(stemView, false)
            stemView.setBlankCancelable(true)
            stemView.setOnOptionCompleteListener(this.onOptionCompleteListener)
            stemView.onBlankCancelListener = blankStemListener
            stemViewList.add(stemView)
            stemViewOperable = stemView
        }
    }

    // 创建词方块视图
    override fun createStemViews() {
        val optionView = FillBlankOptionView(context).apply {
            bindExercise(this@MasterClassExerciseSortView.entity)
            setBlankSelectListener(this@MasterClassExerciseSortView.blankSelectListener)
        }
        visible(optionView, false)
        this.optionView = optionView
    }

    /**
     * Pause sets both flags to true after the base handling, and resume sets both to false.
     */
    override fun pauseView() {
        super.pauseView()
        (stemViewOperable as? MasterClassExerciseFillBlankStemView)?.setBlankCancelable(true)
        (optionView as? FillBlankOptionView)?.setBlankSelectable(true)
    }

    override fun resumeView() {
        super.resumeView()
        (stemViewOperable as? MasterClassExerciseFillBlankStemView)?.setBlankCancelable(false)
        (optionView as? FillBlankOptionView)?.setBlankSelectable(false)
    }

    /**
     * Reports false when no operable stem exists.
     */
    override fun isOptionChecked(): Boolean {
        return stemViewOperable?.isOptionChecked() ?: false
    }
}
