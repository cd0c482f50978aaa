/*
 * Shows a choice exercise's options in a RecyclerView in shuffled order and reports each tap by
 * the option's original index. Subclasses supply the layout manager, decoration, adapter and item
 * factory. refreshState connects them to the shared optionItems list, which bindExercise fills and
 * hands to the adapter. Once bindExerciseWithUserAnswer switches to review mode, taps are ignored.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.OptionItemEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.helper.ExerciseAnswerChecker
import com.renrazo.dravovik.model.nano.Exercise
import com.renrazo.dravovik.model.nano.ExerciseOption
import com.renrazo.dravovik.model.nano.ExerciseWithUserAnswer

/**
 * @desc 选择题类型的OptionView
 */
abstract class BaseChoiceExerciseOptionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseExerciseOptionView(context, attrs, defStyleAttr) {
    var optionRecyclerView: RecyclerView? = null
    var optionAdapter : BaseQuickAdapter<OptionItemEntity, BaseViewHolder>? = null

    private var layoutManager : RecyclerView.LayoutManager? = null
    private var itemDecoration : RecyclerView.ItemDecoration? = null

    /**
     * This list backs the adapter that refreshState creates, and an item's position in it is its
     * displayed position.
     */
    private val optionItems = mutableListOf<OptionItemEntity>()

    var userAnswerIndex = -1

    override fun refreshState() {
        optionRecyclerView = contentView?.findViewById(R.id.atv)
        optionRecyclerView?.isNestedScrollingEnabled  = false

        layoutManager = createLayoutManager()
        optionRecyclerView?.layoutManager = layoutManager

        itemDecoration = createItemDecoration()
        itemDecoration?.let {
            optionRecyclerView?.addItemDecoration(it)
        }

        optionAdapter = createAdapter(optionItems)
        optionRecyclerView?.adapter = optionAdapter
    }

    /**
     * 创建 RecyclerView 的 [LayoutManager]
     */
    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    /**
     * 创建 RecyclerView 的 [ItemDecoration]
     */
    abstract fun createItemDecoration(): RecyclerView.ItemDecoration?

    /**
     * 创建 RecyclerView 的 [Adapter]
     */
    abstract fun createAdapter(items: List<OptionItemEntity>): BaseQuickAdapter<OptionItemEntity, BaseViewHolder>

    /**
     * 创建 [OptionItemEntity]
     */
    abstract fun createOptionItem(option: ExerciseOption?, index: Int, originalIndex: Int, phaseTestMode: Int, userAnswer: Int): OptionItemEntity

    /**
     * 选项被点击的时候调用的UI效果
     */
    abstract fun onOptionSelected(view: View?)

    /**
     * 选项随机后调用，由子类决定是否要实现
     */
    open fun onOptionsShuffled(exercise: Exercise, shuffleCountLength: Int, shuffleArray: IntArray) {}

    /**
     * 一般的数据绑定不用复写
     */
    override fun bindExercise(exercise: Exercise) {
        val count = exercise.options?.size ?: 0
        // shuffleArray maps each displayed position to an original option index. Example: count 3
        // with [2, 0, 1] shows option 2 first, and each item keeps both i and shuffleArray[i].
        val shuffleArray = ExerciseAnswerChecker.instance.shuffleOptionOrder(exercise.exerciseId ?: "", count)
        for (i in 0 until count) {
            val option = exercise.options?.getOrNull(shuffleArray[i])
            // Only the first listed answer is passed on, or 0 when the exercise has no answers.
            val item = createOptionItem(option, i, shuffleArray[i], phaseTestMode, exercise.answers.getOrNull(0) ?: 0)
            optionItems.add(item)
        }
        onOptionsShuffled(exercise, count, shuffleArray)
        // If refreshState has not run yet, the adapter is null, and the items wait in optionItems,
        // which the adapter created later reads.
        optionAdapter?.setNewData(optionItems)
    }

    fun onOptionClick(view: View, position: Int) {
        // 答题详情模式下，不处理或判断任何事情
        if (phaseTestMode == 1) {
            return
        }

        // 点击屏蔽时 不响应点击事件
        if (disableClickEvent) {
            return
        }
        onOptionSelected(view)
        // 点击动画
        ExerciseAnswerChecker.instance.animateViewPress(view)

        // The listener gets the original index as a string, so with [2, 0, 1] a tap on the first
        // row reports "2".
        optionClickedListener?.onOptionClick(optionItems[position].originalIndex.toString())
    }

    /**
     * 答题回顾的 ExerciseWithUserAnswer 数据刷新
     */
    override fun bindExerciseWithUserAnswer(exerciseWithUserAnswer: ExerciseWithUserAnswer) {
        // Setting mode 1 makes onOptionClick ignore every tap.
        phaseTestMode = 1
        // A user answer that cannot be parsed falls back to -1 (no selection).
        userAnswerIndex = ExerciseAnswerChecker.instance.parseSingleDigit(exerciseWithUserAnswer.exerciseAnswer?.userAnswer) ?: -1
    }
}
