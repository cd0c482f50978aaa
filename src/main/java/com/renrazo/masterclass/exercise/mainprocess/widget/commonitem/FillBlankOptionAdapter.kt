/*
 * Binds fill-blank answer options as bold text chips, enables or disables each one by its type,
 * and reports taps through the child click listener.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.common.FontTypeUtils
import com.renrazo.dravovik.R

class FillBlankOptionAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.oc){

    override fun convert(helper: BaseViewHolder?, item: Any?) {
        // An item that is not a FillBlankOptionEntity throws on this cast, while a null item
        // reaches bindOption as null.
        bindOption(helper, item as FillBlankOptionEntity?)
    }

    fun bindOption(helper: BaseViewHolder?, entity: FillBlankOptionEntity?) {
        val textView = helper?.getView<TextView>(R.id.a1g)
        textView?.setTypeface(FontTypeUtils.sMuliBoldFontTypeface)
        textView?.text = entity?.text
        // A null entity or null type leaves isEnabled as the view already had it.
        when (entity?.type) {
            FillBlankOptionType.Enable -> {
                textView?.isEnabled = true
            }
            FillBlankOptionType.Disable -> {
                textView?.isEnabled = false
            }
            else -> {}
        }
        helper?.addOnClickListener(R.id.a1g)
    }
}
