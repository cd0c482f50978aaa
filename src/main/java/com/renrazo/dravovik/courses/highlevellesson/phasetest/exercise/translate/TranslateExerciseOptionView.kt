/*
 * Builds a translation exercise from two rows of word tiles. The option row holds the non-tip
 * words in a shuffled order. The answer row has one slot per exercise option, and tip words are
 * placed in their slots from the start. Tapping an option tile fills the first free slot, and
 * tapping the tile again or tapping its slot empties that slot; slotFilled, optionSelected and
 * optionAnswerMap are always changed together. After each change, the answer string and a
 * completion flag go to optionClickedListener. refreshState must run before bindExercise and
 * setupListeners, or the row fields stay null and those calls do nothing.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.translate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseExerciseOptionView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.FillBlankItemEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.widget.FillBlankView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.helper.ExerciseAnswerChecker
import com.renrazo.dravovik.model.nano.Exercise

class TranslateExerciseOptionView : BaseExerciseOptionView {

    /**
     * Fill and stroke colours for an option tile when it is unselected (NORMAL) and when it is
     * selected (CLICKED).
     */
    companion object {
        private const val SHAPE_NORMAL = R.color.iz
        private const val SHAPE_CLICKED = R.color.kj
        private const val STROKE_NORMAL = R.color.kk
        private const val STROKE_CLICKED = R.color.i
    }

    private var stemView: TextView? = null
    @JvmField
    var optionBlankView: FillBlankView? = null
    @JvmField
    var answerBlankView: FillBlankView? = null
    @JvmField
    val optionItems = mutableListOf<FillBlankItemEntity>()
    @JvmField
    val answerItems = mutableListOf<FillBlankItemEntity>()

    /**
     * One flag per answer slot, set when a tip word or a chosen option occupies it; the next free
     * slot is found with indexOf(false).
     */
    @JvmField
    val slotFilled = mutableListOf<Boolean>()
    /**
     * Indexed by option-row position, so a tile's second tap can tell that it should deselect.
     */
    @JvmField
    val optionSelected = mutableListOf<Boolean>()
    /**
     * Maps an option-row position to the answer slot it fills; its size counts the options that
     * have been placed.
     */
    @JvmField
    val optionAnswerMap = hashMapOf<Int, Int>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The layout is inflated into this view and kept as contentView, which refreshState searches.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.qy, this, true)
        contentView = view
    }

    override fun refreshState() {
        stemView = contentView?.findViewById(R.id.mo)
        optionBlankView = contentView?.findViewById(R.id.att)
        answerBlankView = contentView?.findViewById(R.id.de)
        answerBlankView?.initRecyclerView()
        optionBlankView?.initRecyclerView()
    }

    /**
     * The lists are appended to and never cleared, so this expects a freshly built view.
     */
    override fun bindExercise(exercise: Exercise) {
        // With null or empty options, nothing is bound and the rows stay blank.
        exercise.options ?: return
        if (exercise.options.isEmpty()) {
            return
        }
        val tmpOptionItems = mutableListOf<FillBlankItemEntity>()
        exercise.options.forEachIndexed { index, options ->
            //填充正确答案占位符
            slotFilled.add(false)
            //选项默认未选定
            optionSelected.add(false)
            //初始化选项数据，Options中要显示给用户的词语，再根据isTipWord属性区分是否是提示词
            if (options.isTipWord == 0) {
                // For options [A tip=0, B tip=1, C tip=0], tmpOptionItems becomes [A/0, C/2],
                // answerItems becomes ["", B, ""] and slotFilled becomes [false, true, false].
                tmpOptionItems.add(
                    FillBlankItemEntity(options.text, true, index, false)
                )
                answerItems.add(
                    FillBlankItemEntity("", true, -1, false)
                )
            } else {
                //如果是提示词
                answerItems.add(
                    FillBlankItemEntity(options.text, false, -1, false)
                )
                //把为提示词的槽置为已填充
                slotFilled[index] = true
            }
        }

        // Each option-row position i takes tmpOptionItems[order[i]], so the order must hold at
        // least tmpOptionItems.size indices.
        val shuffleOptionOrder =
            ExerciseAnswerChecker.shuffleOptionOrder(exercise.exerciseId, tmpOptionItems.size)
        for (i in tmpOptionItems.indices) {
            optionItems.add(tmpOptionItems[shuffleOptionOrder[i]])
        }

        stemView?.text = exercise.stemCn
        answerBlankView?.setEntities(answerItems)
        optionBlankView?.setEntities(optionItems)
    }

    override fun setupListeners() {
        optionBlankView?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                if (this@TranslateExerciseOptionView.disableClickEvent) {
                    return
                }
                // If the tapped view is not a ShapeButton, the colour change is skipped but the
                // state still updates.
                val optionView = view as? ShapeButton
                //取消选择同时，恢复该选项解锁状态
                if (optionSelected[position]) {
                    optionView?.run {
                        updateAppearance(getColor(SHAPE_NORMAL), strokeColor = getColor(STROKE_NORMAL))
                    }
                    //恢复答案空
                    val answerIndex = optionAnswerMap[position] ?: 0
                    optionAnswerMap.remove(position)
                    slotFilled[answerIndex] = false
                    answerItems[answerIndex].text = ""
                    answerItems[answerIndex].rightAnswerIndex = -1

                    //把该选项重置为可选
                    optionSelected[position] = false
                } else {
                    //如果没被选中，把该选项状态置为已选中
                    optionView?.run {
                        updateAppearance(getColor(SHAPE_CLICKED), strokeColor = getColor(STROKE_CLICKED))
                    }
                    //找到空答案位
                    val nextAnswerIndex = slotFilled.indexOf(false)
                    //把选项填入空位
                    optionAnswerMap[position] = nextAnswerIndex
                    //将空位设置为填满状态
                    slotFilled[nextAnswerIndex] = true
                    //把该Option置为已选状态
                    optionSelected[position] = true
                    answerItems[nextAnswerIndex].text = optionItems[position].text
                    answerItems[nextAnswerIndex].rightAnswerIndex = optionItems[position].rightAnswerIndex
                }
                // The answer row is redrawn after either branch. The listener is told the answer
                // is complete when the built string is as long as the option row, e.g. "201" for
                // three selectable options, once every option in the option row fills a slot.
                answerBlankView?.setEntities(answerItems)
                //答案
                val answerText = buildAnswerText()
                //选项控制
                optionClickedListener?.onOptionClick(answerText, answerText != null && optionAnswerMap.size == optionItems.size)
            }
        })

        answerBlankView?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (this@TranslateExerciseOptionView.disableClickEvent) {
                    return
                }
                //如果该答案位已填充，进行重置操作
                if (slotFilled[position] && optionAnswerMap.values.contains(position)) {
                    var orgOptionIndex = 0
                    //在map中找到对应的选项，重置该选页状态为可选择
                    optionAnswerMap.entries.forEach { entry ->
                        if (position == entry.value) {
                            orgOptionIndex = entry.key
                        }
                    }
                    //重置选项为可选择，解除锁定
                    optionSelected[orgOptionIndex] = false
                    //重置答案空位
                    slotFilled[position] = false
                    answerItems[position].text = ""
                    optionAnswerMap.remove(orgOptionIndex)
                    optionBlankView?.highlightButton(orgOptionIndex)
                    answerBlankView?.setEntities(answerItems)
                    // Cleared before buildAnswerText so that the rebuilt string drops this option.
                    answerItems[position].rightAnswerIndex = -1
                    val answerText = buildAnswerText()
                    // Here completeness is judged by the map size alone.
                    optionClickedListener?.onOptionClick(answerText, optionAnswerMap.size == optionItems.size)
                }
            }
        })
    }

    /**
     * Concatenates, in slot order, the option indices held by the slots and skips tip and empty
     * slots, which hold -1. Slots [C/2, B tip, A/0] give "20", and indices are joined without a
     * separator.
     */
    private fun buildAnswerText(): String {
        val sb = StringBuilder()
        answerItems.forEach {
            if (it.rightAnswerIndex >= 0) {
                sb.append(it.rightAnswerIndex.toString())
            }
        }
        return sb.toString()
    }
}
