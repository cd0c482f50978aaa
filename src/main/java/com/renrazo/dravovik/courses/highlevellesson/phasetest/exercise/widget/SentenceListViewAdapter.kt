/*
 * Renders each sentence row. A stem with no blank is shown as one joined string in a TextView. A
 * stem with any blank is laid out word by word in a nested RecyclerView, with a wrapping flexbox
 * layout and a FillBlankViewAdapter. When mode is 1, the user's and the correct answers are
 * written into the blank items before the nested adapter gets them.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.widget

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.FillBlankItemEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.SentenceStemEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.helper.toFillBlankEntity

/**
 * Exercise 渲染句子的 adapter
 */
class SentenceListViewAdapter : BaseQuickAdapter<SentenceStemEntity, BaseViewHolder>(R.layout.qo) {

    public override fun convert(holder: BaseViewHolder?, sentence: SentenceStemEntity?) {
        val sentenceView: RecyclerView? = holder?.getView(R.id.av_)
        val contentTv: TextView? = holder?.getView(R.id.b98)
        // A null row, or a row without a stem, returns before any view is changed.
        val stemInfo = sentence?.sentence ?: return
        val isEnText = sentence.styleType == 2
        val stemLine = stemInfo.toFillBlankEntity(isEnText)
        val normalStemItem = stemLine

        // This is only tested for null: one blank anywhere switches the row to the nested-list
        // layout.
        val hasShape = normalStemItem.find { it.hasShape }
        if (hasShape == null) {
            sentenceView?.visible(false)
            contentTv?.visible(true)
            // Word texts are joined by single spaces, so items "How" and "are" give "How are".
            contentTv?.text = normalStemItem.joinToString(separator = " ") { it.text }
            if (sentence.styleType == 1) {
                contentTv?.setTextSize(20f)
            } else {
                contentTv?.setTextSize(16f)
            }
        } else {
            sentenceView?.visible(true)
            sentenceView?.setNestedScrollingEnabled(false)
            sentenceView?.layoutManager = createFlexboxLayoutManager()
            val mode = sentence.mode
            if (mode == 1) {
                // 按空格顺序回填用户答案与正确答案
                var index = 0
                // The counter moves only on blanks, so the n-th blank gets the n-th answers. For
                // "I _ a _" with userAnswerList ["am"], the first blank shows "am" and the second
                // gets "".
                normalStemItem.forEach {
                    if (it.hasShape) {
                        it.text = sentence.userAnswerList?.getOrNull(index) ?: ""
                        it.rightString = sentence.rightAnswerList?.getOrNull(index) ?: ""
                        it.mode = 1
                        index++
                    }
                }
            }
            // A new adapter and layout manager are created on every bind, each carrying this row's
            // styleType.
            val adapter = createFillBlankAdapter(sentence.styleType)
            sentenceView?.setAdapter(adapter)
            adapter.setNewData(normalStemItem)
        }
    }

    private fun createFillBlankAdapter(styleType: Int): BaseQuickAdapter<FillBlankItemEntity, BaseViewHolder> {
        return FillBlankViewAdapter(styleType)
    }

    /**
     * Direction 0 is row and wrap 1 lets words flow onto new lines. Justify 0 packs them from the
     * start.
     */
    private fun createFlexboxLayoutManager(): FlexboxLayoutManager =
        FlexboxLayoutManager(mContext).apply {
            this.setFlexDirection(0)
            this.setFlexWrap(1)
            this.setJustifyContent(0)
        }

}
