/*
 * Binds each OptionItem to a row from layout oz, showing its content on a ShapeButton whose fill
 * and stroke colors follow the item's selected flag; convert only hands off to bindOption.
 */
package com.renrazo.masterclass.lessondetail.recorded

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R

class MasterClassRecordedOptionAdapter(optionList: List<OptionItem>) :
    BaseQuickAdapter<OptionItem, BaseViewHolder>(R.layout.oz, optionList) {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    public override fun convert(holder: BaseViewHolder?, item: OptionItem?) {
        bindOption(holder, item)
    }

    fun bindOption(holder: BaseViewHolder?, optionItem: OptionItem?) {
        if (PatchProxy.proxy(arrayOf(holder, optionItem), this, patchRedirect, false, 51608).isSupported) {
            return
        }
        // A null holder or item returns before any view is touched, so the row keeps whatever it
        // showed before.
        if (holder == null || optionItem == null) return
        holder.getView<ShapeButton>(R.id.ayn)?.apply {
            text = optionItem.content
            // Both branches set both colors, so a row reused for an unselected option is
            // repainted.
            if (optionItem.selected) {
                this.setShapeColors(normalColorInt = getColor(R.color.g7), strokeColorInt = getColor(R.color.gd))
            } else {
                this.setShapeColors(normalColorInt = getColor(R.color.e), strokeColorInt = getColor(R.color.ja))
            }
        }
    }
}
