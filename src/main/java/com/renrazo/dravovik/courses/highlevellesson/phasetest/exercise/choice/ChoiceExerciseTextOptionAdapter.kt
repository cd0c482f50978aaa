/*
 * Binds each OptionItemEntity into a row of the R.layout.qu list layout. Every row shows the
 * option's letter and text. Outside mode 0, the row holding the right answer and a wrongly picked
 * row each get a fill colour and an icon in place of the letter. convert only delegates to
 * bindOption, and all display state comes from the entity, so the adapter keeps no state of its
 * own.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.OptionItemEntity

class ChoiceExerciseTextOptionAdapter(options: List<OptionItemEntity>) :
    BaseQuickAdapter<OptionItemEntity, BaseViewHolder>(R.layout.qu, options) {


    /**
     * BaseQuickAdapter calls this once for each row it binds.
     */
    public override fun convert(helper: BaseViewHolder?, option: OptionItemEntity?) {
        bindOption(helper, option)
    }

    fun bindOption(helper: BaseViewHolder?, option: OptionItemEntity?) {
        val tvChoiceAlphabet: TextView? = helper?.getView(R.id.d9)
        val tvChoiceText: TextView? = helper?.getView(R.id.sj)

        tvChoiceText?.text = option?.contentText // 选项内容
        tvChoiceAlphabet?.text = option?.alphabet // 选项字母

        // mode 为 0 时只展示文字，不标记对错
        if (option?.mode == 0) {
            return
        }
        // These lookups come after the mode check, so text-only rows never touch the icon or the
        // container.
        val ivCorrect = helper?.getView<ImageView>(R.id.dd)
        val clOptionContainer = helper?.getView<ShapeConstraintLayout>(R.id.bge)

        // 解析态正确与错误选项的颜色状态
        if (option?.originalIndex == option?.rightAnswer) {
            tvChoiceText?.setTextColor(getColor(R.color.i)) //深色字
            tvChoiceAlphabet?.visible(false)
            ivCorrect?.visible(true)
            clOptionContainer?.updateAppearance(
                fillColor = getColor(R.color.r)
            ) // 放入选项背景色
            ivCorrect?.setImageDrawable(getDrawable(R.drawable.aen))
        }

        // This is a wrong pick. Because this needs userAnswer != rightAnswer, it never runs on the
        // same row as the branch above. Example: with rightAnswer 2 and userAnswer 0, row 2 takes
        // the first style, row 0 takes this one, and the other rows keep plain text.
        if (option?.originalIndex == option?.userAnswer && option?.userAnswer != option?.rightAnswer) {
            tvChoiceText?.setTextColor(getColor(R.color.i)) //深色字
            tvChoiceAlphabet?.visible(false)
            ivCorrect?.visible(true)
            clOptionContainer?.updateAppearance(
                fillColor = getColor(R.color.b)
            ) // 放入选项背景色
            ivCorrect?.setImageDrawable(getDrawable(R.drawable.aej))
        }
    }
}
