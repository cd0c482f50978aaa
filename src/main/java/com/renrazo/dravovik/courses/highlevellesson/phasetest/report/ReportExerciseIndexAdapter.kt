/*
 * Adapter that turns each report index item into a ShapeButton. The button's text is the item's
 * contentText, its colors follow the item's answerStatus, and it has a stroke width only when
 * hasBorder is true.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.report

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R

class ReportExerciseIndexAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.qj) {

    /**
     * Items must be ReportExerciseIndexEntity or null. Any other type makes the cast throw
     * ClassCastException.
     */
    override fun convert(helper: BaseViewHolder?, item: Any?) {
        bindItem(helper, item as ReportExerciseIndexEntity?)
    }

    fun bindItem(helper: BaseViewHolder?, item: ReportExerciseIndexEntity?) {
        applyButtonStyle(item, helper?.getView(R.id.av8))
    }

    private fun applyButtonStyle(item: ReportExerciseIndexEntity?, button: ShapeButton?) {
        button?.text = item?.contentText
        // When hasBorder is true, the width is 2 converted by toPx. When hasBorder is false or
        // null, or the item itself is null, the width is 0, whatever strokeColor is picked below.
        val strokeWidth = if (item?.hasBorder == true) 2.toPx() else 0
        // Status 1 and status 2 each get their own color set. A null item or any other status,
        // such as 0 or 3, falls to the else branch.
        when (item?.answerStatus) {
            1 -> {
                button?.updateShapeStyle(
                    bgColor = getColor(R.color.g6),
                    strokeColor = getColor(R.color.r),
                    strokeWidth = strokeWidth,
                    textColor = getColor(R.color.kv)
                )
            }
            2 -> {
                button?.updateShapeStyle(
                    bgColor = getColor(R.color.ko),
                    strokeColor = getColor(R.color.b),
                    strokeWidth = strokeWidth,
                    textColor = getColor(R.color.kn)
                )
            }
            else -> {
                button?.updateShapeStyle(
                    bgColor = getColor(R.color.e),
                    strokeColor = getColor(R.color.p),
                    strokeWidth = strokeWidth,
                    textColor = getColor(R.color.kt)
                )
            }
        }

    }

}
