/*
 * Binds each FillBlankItemEntity to a ShapeButton placed by a flexbox layout manager. bindItem
 * sets the height, then the width and base colour through updateSize, then the text, typeface and
 * size, and writes the layout params back. For entities whose mode is not 0, it then replaces the
 * shape colour according to whether the text matches rightString. viewStyleType only chooses the
 * text size.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.widget

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.renrazo.common.FontTypeUtils
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.FillBlankItemEntity

class FillBlankViewAdapter(
    private val viewStyleType: Int = 0
) : BaseQuickAdapter<FillBlankItemEntity, BaseViewHolder>(R.layout.q7) {

    override fun convert(helper: BaseViewHolder?, item: FillBlankItemEntity?) {
        bindItem(helper, item)
    }

    fun bindItem(helper: BaseViewHolder?, entity: FillBlankItemEntity?) {
        val fillBlankButton = helper?.itemView as? ShapeButton
        // If the item view or its params are not of these types, every size change below is
        // skipped, while text and colours still apply.
        var layoutParams = fillBlankButton?.layoutParams as? FlexboxLayoutManager.LayoutParams
        if (entity?.hasShape == true) {
            layoutParams?.height = toPx(36)
        } else {
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        updateSize(
            fillBlankButton,
            entity,
            layoutParams
        )
        fillBlankButton?.setText(entity?.text)
        updateTextStyle(
            entity,
            fillBlankButton
        )
        // Assigning the params back makes the view request a new layout with the changed height
        // and width.
        fillBlankButton?.layoutParams = layoutParams
        // Mode 0 keeps the colour chosen in updateSize. Otherwise, text equal to rightString,
        // including both being null, gets one shape colour and any other text gets another, both
        // with the same stroke.
        if (entity?.mode == 0) {
            return
        }
        when {
            entity?.text == entity?.rightString -> {
                fillBlankButton?.updateButtonBackground(
                    shapeColor = getColor(R.color.r),
                    strokeUpColor = getColor(R.color.i)
                )
                return
            }
            else -> {
                fillBlankButton?.updateButtonBackground(
                    shapeColor = getColor(R.color.b),
                    strokeUpColor = getColor(R.color.i)
                )
                return
            }
        }
    }

    private fun updateTextStyle(
        entity: FillBlankItemEntity?,
        fillBlankButton: ShapeButton?
    ) {
        if (entity?.isEnFontStyle == true) {
            fillBlankButton?.typeface = FontTypeUtils.muliExtraBoldFontTypeface
        }
        // Style type 1 gives 20f and any other value gives 16f, so the default constructor
        // argument 0 gives 16f.
        fillBlankButton?.textSize = if (viewStyleType == 1) {
            20f
        } else {
            16f
        }
    }

    private fun updateSize(
        fillBlankButton: ShapeButton?,
        entity: FillBlankItemEntity?,
        layoutParams: FlexboxLayoutManager.LayoutParams?
    ) {
        // A single-letter entity gets a fixed toPx(32) width with a shape, or toPx(16) without
        // one. Non-empty text wraps its content, adding a toPx(54) minimum and toPx(12) side
        // padding when shaped. Empty or null text, or a null entity, gets a fixed toPx(54) width.
        if (entity?.isSingleAlphabet == true) {
            if (entity.hasShape) {
                layoutParams?.width = toPx(32)
                fillBlankButton?.updateButtonBackground(shapeColor = getColor(R.color.iz))
            } else {
                layoutParams?.width = toPx(16)
                fillBlankButton?.updateButtonBackground(shapeColor = getColor(R.color.i))
            }
            return
        }
        if (entity?.text?.isNotEmpty() == true) {
            layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            if (entity.hasShape) {
                layoutParams?.minWidth = toPx(54)
                fillBlankButton?.setPadding(toPx(12), 0, toPx(12), 0)
                fillBlankButton?.updateButtonBackground(shapeColor = getColor(R.color.iz))
            } else {
                fillBlankButton?.updateButtonBackground(shapeColor = getColor(R.color.i))
            }
        } else {
            layoutParams?.width = toPx(54)
            fillBlankButton?.updateButtonBackground(shapeColor = getColor(R.color.iz))
        }
    }


}
