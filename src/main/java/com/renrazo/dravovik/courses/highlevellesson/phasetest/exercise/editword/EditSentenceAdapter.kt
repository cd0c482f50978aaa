/*
 * Binds each stem line of an exercise to a row that holds a wrapping flex list of word items, with
 * one word adapter per line. Adapters whose items include a shape entity are tracked in row order.
 * Every input change in any of them rechecks all tracked adapters and reports to the callback
 * either an empty, incomplete answer or their answers joined by commas.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.editword

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.OptionClickedListener
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.FillBlankItemEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.helper.toFillBlankEntity
import com.renrazo.dravovik.model.nano.Exercise

class EditSentenceAdapter: BaseQuickAdapter<Exercise.StemLine, BaseViewHolder>(R.layout.qo), TextChangeListener {
    var callback: OptionClickedListener? = null
    /**
     * Holds only adapters that have at least one shape item; it is cleared on new data so that
     * stale rows drop out.
     */
    private val wordAdapters: MutableList<EditWordsViewAdapter> = mutableListOf()

    override fun setNewData(data: List<Exercise.StemLine>?) {
        wordAdapters.clear()
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder?, item: Exercise.StemLine?) {
        bindSentence(helper, item)
    }

    fun bindSentence(helper: BaseViewHolder?, stemLine: Exercise.StemLine?) {
        helper?.itemView?.setPadding(0, 2.toPx(), 0, 2.toPx())
        val optionList = helper?.getView<RecyclerView>(R.id.av_)
        val entities = stemLine?.let {
            it.toFillBlankEntity(true) }

        entities?.let {
            // A recycled row's old adapter is swapped in place. With tracked [A, B] and the row
            // holding A, a new tracked adapter C is appended and then moved into A's slot, giving
            // [C, B]. A new untracked adapter just removes A, giving [B].
            val oldIndex = wordAdapters.indexOfFirst { old -> old === optionList?.adapter }
            val adapter = createWordAdapter(it)
            if (oldIndex >= 0) {
                if (wordAdapters.remove(adapter)) wordAdapters[oldIndex] = adapter
                else wordAdapters.removeAt(oldIndex)
            }
            val layoutManager = createLayoutManager()
            optionList?.layoutManager = layoutManager
            optionList?.adapter = adapter
        }
    }

    private fun createLayoutManager(): FlexboxLayoutManager {
        val layoutManager =
            FlexboxLayoutManager(mContext)
        layoutManager.setFlexDirection(0)
        layoutManager.setFlexWrap(1)
        layoutManager.setJustifyContent(0)
        return layoutManager
    }

    private fun createWordAdapter(entities: List<FillBlankItemEntity>)
            : EditWordsViewAdapter {
        val adapter = EditWordsViewAdapter(entities.toMutableList())
        val selectOne = entities.find { it.hasShape }
        if (selectOne != null) {
            wordAdapters.add(adapter)
        }
        adapter.listener = this
        return adapter
    }

    override fun onInputChanged() {
        // The answer is reported only once every tracked sentence is complete
        wordAdapters.forEach { adapter ->
            if (!adapter.areAllBlank()) {
                callback?.onOptionClick("", false)
                return
            }
        }

        val answerList = mutableListOf<String>()

        // With no tracked adapters this reports an empty answer as complete; with answers x and y
        // it reports x,y.
        wordAdapters.forEach {
            answerList.add(it.answerString)
        }

        callback?.onOptionClick(answerList.joinToString(","), true)

    }
}
