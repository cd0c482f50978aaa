/*
 * Shows one button per WordBookGroup and highlights only the row whose adapter position equals
 * selectedPosition, which starts at 0. A tap stores the tapped position through
 * setSelectedPosition, which redraws only the old and the new row, and then reports that position
 * to listener.onButtonClick. selectedPosition is a public field, so setting it directly skips
 * those redraws.
 */
package com.renrazo.wordtutor.wordbook

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R

class WordBookChooseButtonAdapter :
    BaseQuickAdapter<WordBookGroup, BaseViewHolder>(R.layout.zb) {
    @JvmField
    var listener: ChooseListener? = null
    override fun convert(holder: BaseViewHolder?, item: WordBookGroup) {
        bindView(holder, item)
    }

    fun setListener(listener: ChooseListener) {
        this.listener = listener
    }

    @JvmField
    var selectedPosition = 0
    fun bindView(holder: BaseViewHolder?, item: WordBookGroup) {
        holder?.itemView?.apply {
            findViewById<ShapeButton>(R.id.bx1).text = item.label
            // The highlighted row uses fill g6 with text gc; every other row gets iz and j6, which
            // also resets recycled views.
            if (holder.layoutPosition == selectedPosition) {
                findViewById<ShapeButton>(R.id.bx1)
                    .updateAppearance(fillColor = getColor(R.color.g6))
                findViewById<ShapeButton>(R.id.bx1)
                    .setTextColor(getColor(R.color.gc))
            } else {
                findViewById<ShapeButton>(R.id.bx1)
                    .updateAppearance(fillColor = getColor(R.color.iz))
                findViewById<ShapeButton>(R.id.bx1)
                    .setTextColor(getColor(R.color.j6))
            }
            setOnClickListener {
                // holder.layoutPosition is read when the tap happens, not at bind time, so it
                // follows later moves of the row.
                setSelectedPosition(holder.layoutPosition)
                listener?.onButtonClick(selectedPosition)
            }
        }
    }

    private var previousPosition = -1
    /**
     * Example: moving from 0 to 3 refreshes rows 0 and 3; tapping the already selected row
     * refreshes nothing.
     */
    fun setSelectedPosition(position: Int) {
        previousPosition = selectedPosition
        selectedPosition = position
        if (previousPosition != selectedPosition) {
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
        }
    }
}
