/*
 * Image-form choice options, built by filling in the hooks of BaseChoiceExerciseOptionView. It
 * supplies the layout, the image option adapter, a two-column grid and its item decoration. Each
 * option becomes an entity whose content is the option image URL, carrying the index, answers and
 * mode that the adapter uses to mark results. Item clicks go to the base onOptionClick, and
 * onOptionSelected gives the tapped item a highlight overlay.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.setRoundCorners
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.imageloader.EZImageView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseChoiceExerciseOptionView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.OptionItemEntity
import com.renrazo.dravovik.model.nano.ExerciseOption

/**
 * 选择题图片形式选项
 */
class ChoiceExerciseImageOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseChoiceExerciseOptionView(context, attrs, defStyleAttr) {

    // 初始化布局
    init {
        // Inflated with attachToRoot true, so the layout becomes children of this view.
        contentView = LayoutInflater.from(context).inflate(R.layout.qf, this, true)
    }

    override fun createAdapter(optionList: List<OptionItemEntity>): BaseQuickAdapter<OptionItemEntity, BaseViewHolder> {
        return ChoiceExerciseImageOptionAdapter(optionList)
    }

    // 网格布局 列数为2
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two columns match the adapter, which sizes each item as half of the reduced screen
        // width.
        return GridLayoutManager(context, 2)
    }

    // 添加分割线
    override fun createItemDecoration() = ChoiceGridItemDecoration()

    /**
     * A missing option or image gives an empty URL; userAnswerIndex is read from the base class
     * when the item is created, so a later answer appears only in newly created items.
     */
    override fun createOptionItem(
        exerciseOption: ExerciseOption?,
        index: Int,
        originalIndex: Int,
        mode: Int,
        rightAnswer: Int
    ): OptionItemEntity {
        return OptionItemEntity(
            exerciseOption?.image ?: "",
            originalIndex,
            mode = mode,
            userAnswer = userAnswerIndex,
            rightAnswer = rightAnswer
        )
    }

    /**
     * If the clicked view is not a ShapeConstraintLayout, the cast yields null and no highlight is
     * drawn.
     */
    override fun onOptionSelected(view: View?) {
        // 展示选中背景
        val iconGroup = view as? ShapeConstraintLayout
        val imageItem = iconGroup?.findViewById<EZImageView>(R.id.atq)
        imageItem?.foreground = ColorDrawable(getColor(R.color.kj))
        // Uses the same 16 corner rounding as the adapter's result overlays, so the selected and
        // marked states share one shape.
        imageItem?.setRoundCorners(16.toPxF())
    }

    override fun setupListeners() {
        // optionAdapter must already exist, or the safe call skips registration and clicks never
        // reach onOptionClick.
        optionAdapter?.setOnItemClickListener { _, view, position -> onOptionClick(view, position) }
    }
}
