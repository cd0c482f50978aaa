/*
 * Shows one button per PackTypeItem, filled and coloured according to the item's selected flag. A
 * tap only reports the row's layoutPosition to the ItemToggleListener passed to the constructor.
 * The adapter never changes selected itself, so the highlight changes only after the listener
 * updates the item and the row is rebound.
 */
package com.renrazo.wordtutor.wordbook

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R

class WordBookReminderAdapter(buttonClick: WordBookReminderFragment.ItemToggleListener) :
    BaseQuickAdapter<PackTypeItem, BaseViewHolder>(R.layout.ze) {
    /**
     * Public and nullable, so it can be replaced or cleared after construction; while it is null,
     * taps do nothing.
     */
    var buttonClickListener: WordBookReminderFragment.ItemToggleListener? = buttonClick
    override fun convert(holder: BaseViewHolder?, item: PackTypeItem) {
        bindView(holder, item)
    }
    
    fun bindView(holder: BaseViewHolder?, item: PackTypeItem) {
        holder?.itemView?.apply {
            findViewById<ShapeButton>(R.id.bx8).text = item.label
            // Both branches set fill and text colour, so a recycled view never keeps the previous
            // item's look.
            if (item.selected) {
                findViewById<ShapeButton>(R.id.bx8)
                    .updateAppearance(fillColor = getColor(R.color.g6))
                findViewById<ShapeButton>(R.id.bx8)
                    .setTextColor(getColor(R.color.gc))
            } else {
                findViewById<ShapeButton>(R.id.bx8)
                    .updateAppearance(fillColor = getColor(R.color.iz))
                findViewById<ShapeButton>(R.id.bx8)
                    .setTextColor(getColor(R.color.j6))
            }
            setOnClickListener {
                // The position is read at tap time and passed on as is; mapping it back to an item
                // is left to the listener.
                buttonClickListener?.onItemToggled(holder.layoutPosition)
            }
        }
    }
}
