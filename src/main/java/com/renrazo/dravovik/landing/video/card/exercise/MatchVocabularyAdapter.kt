/*
 * Renders each vocabulary entry as a ShapeButton whose text comes from item.text and whose fill,
 * stroke and text colors follow item.isSelected. Both branches set every color, so a recycled view
 * never keeps the style of the item it showed before.
 */
package com.renrazo.dravovik.landing.video.card.exercise

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R

class MatchVocabularyAdapter(data: List<MatchVocabularyItemEntity>) : BaseQuickAdapter<MatchVocabularyItemEntity, BaseViewHolder>(R.layout.ks, data) {
    var columnInfo = MatchVocabularyColumnInfo()

    override fun convert(helper: BaseViewHolder?, item: MatchVocabularyItemEntity?) {
        if (helper != null && item != null) {
            helper.setText(R.id.ats, item.text)

            val btn = helper.itemView as? ShapeButton

            // In each state the fill and stroke use one color, so no separate border shows.
            if (item.isSelected) {
                btn?.setColors(
                        solidColor = getColor(R.color.g6),
                        strokeColor = getColor(R.color.g6)
                )
                btn?.setTextColor(getColor(R.color.gc))
            } else {
                btn?.setColors(
                        solidColor = getColor(R.color.iz),
                        strokeColor = getColor(R.color.iz)
                )
                btn?.setTextColor(getColor(R.color.j6))
            }
        }
    }
}
