/*
 * Binds each report tag bean to a ShapeButton in the row layout: the button shows the bean's text
 * and uses one fill and text colour pair when the bean is selected, and another otherwise.
 */
package com.renrazo.wordtutor.mainprocess.learn.report

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R

class WordTutorReportAdapter : BaseQuickAdapter<WordTutorReportBean, BaseViewHolder>(R.layout.yr) {
    override fun convert(holder: BaseViewHolder?, item: WordTutorReportBean?) {
        bindItem(holder, item)
    }

    /**
     * A null holder changes nothing; a null item sets null text and the unselected colours.
     */
    fun bindItem(holder: BaseViewHolder?, item: WordTutorReportBean?) {
        val btn = holder?.getView<ShapeButton>(R.id.kg)
        btn?.text = item?.text
        // Only exactly 1 counts as selected; any other value, such as 0, gets the unselected
        // colours.
        if (item?.isSelected == 1) {
            btn?.updateAppearance(fillColor = getColor(R.color.g6))
            btn?.setTextColor(getColor(R.color.gc))
        } else {
            btn?.updateAppearance(fillColor = getColor(R.color.iz))
            btn?.setTextColor(getColor(R.color.j6))
        }
    }
}
