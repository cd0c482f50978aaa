/*
 * Binds each CollectProfileOption to a row built from layout kj and hands the option's desc to the
 * row's ShapeButton. The card's click listener reads tapped options back from this adapter's data
 * by position.
 */
package com.renrazo.dravovik.landing.video.card.collect

import com.bytedance.common.utility.o
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.CollectProfileOption

class UserProfileCollectSimpleAdapter(data: List<CollectProfileOption>) : BaseQuickAdapter<CollectProfileOption, BaseViewHolder>(R.layout.kj, data) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun convert(helper: BaseViewHolder?, item: CollectProfileOption?) {
        bindOption(helper, item)
    }

    fun bindOption(helper: BaseViewHolder?, item: CollectProfileOption?) {
        if (PatchProxy.proxy(arrayOf(helper, item), this, changeQuickRedirect, false, 42934).isSupported) return
        helper?.itemView?.let {
            o.a(it.findViewById<ShapeButton>(R.id.bqt), item?.desc)
            // The tag is reset to false on every bind, so a reused row never keeps an earlier
            // value.
            it.tag = false
        }
    }
}
