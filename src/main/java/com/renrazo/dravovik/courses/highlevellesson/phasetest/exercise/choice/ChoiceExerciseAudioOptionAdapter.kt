/*
 * Binds each audio option row: a lettered button and a play animation view, both clickable through
 * child clicks. Each bound animation view is recorded, and rows whose mode is not 0 are enlarged
 * and coloured to mark the right answer and any wrong pick.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.FontTypeUtils
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.OptionItemEntity
import com.renrazo.dravovik.courses.more.oraltraining.CoveredLottieView

class ChoiceExerciseAudioOptionAdapter(options: MutableList<OptionItemEntity>) :
    BaseQuickAdapter<OptionItemEntity, BaseViewHolder>(R.layout.pw, options) {
    /**
     * Appended to in bind order on every convert call; nothing here removes entries.
     */
    val lottieViews = mutableListOf<CoveredLottieView>()
    override fun convert(helper: BaseViewHolder?, item: OptionItemEntity?) {
        convertOption(helper, item)
    }

    fun convertOption(helper: BaseViewHolder?, item: OptionItemEntity?) {
        val alphabetView = helper?.getView<ShapeButton>(R.id.e4)
        alphabetView?.text = item?.alphabet
        alphabetView?.typeface = FontTypeUtils.muliExtraBoldFontTypeface
        helper?.addOnClickListener(R.id.e4)
        helper?.getView<CoveredLottieView>(R.id.e6)?.let {
            lottieViews.add(it)
            helper.addOnClickListener(R.id.e6)
            // Mode 0 stops after registering the click, so neither the taller height nor the
            // answer colours apply.
            if (item?.mode == 0) return
            helper.itemView.let { container ->
                container.layoutParams = container.layoutParams.apply {
                    height = 108.toPx()
                }
            }
            // Example: rightAnswer 2 and userAnswer 0 colour item 2 with r and item 0 with b; a
            // correct pick only gets r.
            if (item?.originalIndex == item?.rightAnswer) {
                alphabetView?.updateAppearance(getColor(R.color.r), strokeColor = getColor(R.color.i))
            }
            if (item?.originalIndex == item?.userAnswer) {
                if (item?.userAnswer != item?.rightAnswer) {
                    alphabetView?.updateAppearance(getColor(R.color.b), strokeColor = getColor(R.color.i))
                }
            }
        }

    }
}
