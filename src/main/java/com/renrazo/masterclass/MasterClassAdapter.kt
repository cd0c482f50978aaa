/*
 * Binds a mixed list of MasterClassItemData rows: init maps each numeric item type to a row
 * layout, convert passes every row to dispatchItem, and dispatchItem picks a bind method by
 * item.type that hands one payload field to the row's custom view. Each bind method casts the row
 * root to the view class it expects and returns without binding if the cast fails. Attaching a row
 * to the window logs a "show" event for rows whose liveStatus is 2, but only after setPageName has
 * stored a non-empty name; lesson and live rows also receive that name when bound. Every method
 * except convert opens with the PatchProxy guard on the shared redirect.
 */
package com.renrazo.masterclass

import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.FontTypeUtils
import com.renrazo.dravovik.R
import com.renrazo.masterclass.model.MasterClassItemData
import com.renrazo.masterclass.item.MasterClassItemView
import com.renrazo.masterclass.item.MasterClassLiveItemView
import com.renrazo.masterclass.item.MasterClassLiveLockItemView
import com.renrazo.masterclass.item.MasterClassNormalItemView
import com.renrazo.masterclass.item.MasterClassUnitPlanItemView
import com.ss.android.common.lib.AppLogNewUtils

import org.json.JSONObject

class MasterClassAdapter(
        data: MutableList<MasterClassItemData>
) : BaseMultiItemQuickAdapter<MasterClassItemData, BaseViewHolder>(data) {

    /**
     * Empty until setPageName is called; while it is empty, onViewAttachedToWindow logs nothing.
     */
    private var pageName: String = ""

    init {
        // Type 7 is given a layout here but has no case in dispatchItem, so its rows appear
        // exactly as inflated, with no data bound.
        addItemType(2, R.layout.pa)
        // R.layout.ot names the special course's row too: the lesson row has its own name.
        addItemType(3, R.layout.masterclass_lesson_item)
        addItemType(4, R.layout.ou)
        addItemType(7, R.layout.nf)
        addItemType(1, R.layout.p7)
        addItemType(5, R.layout.ol)
        addItemType(6, R.layout.ok)

        // Any type not registered above, for example 9, inflates R.layout.f1; dispatchItem has no
        // case for it either, so such a row stays unbound.
        setDefaultViewTypeLayout(R.layout.f1)
    }


    override fun convert(holder: BaseViewHolder, item: MasterClassItemData?) {
        dispatchItem(holder, item)
    }

    /**
     * Public as well as called from convert; a null item gives a null subject that matches no
     * case, so nothing is bound.
     */
    fun dispatchItem(holder: BaseViewHolder, item: MasterClassItemData?) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, redirect, false, 50465).isSupported) return
        when (item?.type) {
            2 -> bindUnitPlanItem(holder, item)
            3 -> bindMasterClassItem(holder, item)
            4 -> bindNormalItem(holder, item)
            1 -> bindTextItem(holder, item)
            5 -> bindLiveItem(holder, item)
            6 -> bindLiveLockItem(holder, item)
        }
    }

    private fun bindLiveLockItem(holder: BaseViewHolder, item: MasterClassItemData) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, redirect, false, 50463).isSupported) return
        // Every bind method uses this cast-or-return pattern, so a layout whose root is a
        // different class is shown unbound instead of throwing.
        val itemView = holder.itemView as? MasterClassLiveLockItemView ?: return
        itemView.bindLockInfo(item.lockInfo)
    }

    private fun bindLiveItem(holder: BaseViewHolder, item: MasterClassItemData) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, redirect, false, 50464).isSupported) return
        val itemView = holder.itemView as? MasterClassLiveItemView ?: return
        itemView.bindLesson(item.liveLesson, pageName)
    }

    private fun bindTextItem(holder: BaseViewHolder, item: MasterClassItemData) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, redirect, false, 50458).isSupported) return
        val textView = holder.getView<TextView>(R.id.bao) ?: return
        textView.text = item.textBlock?.text
        // The typeface is set on every bind, so the text row ends up in the bold font no matter
        // what it showed before.
        textView.typeface = FontTypeUtils.sMuliBoldFontTypeface
    }

    private fun bindNormalItem(holder: BaseViewHolder, item: MasterClassItemData) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, redirect, false, 50460).isSupported) return
        val itemView = holder.itemView as? MasterClassNormalItemView ?: return
        itemView.bindCard(item.normalCard)
    }

    private fun bindMasterClassItem(holder: BaseViewHolder, item: MasterClassItemData) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, redirect, false, 50466).isSupported) return
        val itemView = holder.itemView as? MasterClassItemView ?: return
        itemView.bindLesson(item.lessonMeta, pageName)
    }

    private fun bindUnitPlanItem(holder: BaseViewHolder, item: MasterClassItemData) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, redirect, false, 50461).isSupported) return
        val itemView = holder.itemView as? MasterClassUnitPlanItemView ?: return
        itemView.bindUnitPlan(item.unitPlan)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        if (PatchProxy.proxy(arrayOf(holder), this, redirect, false, 50459).isSupported) return
        super.onViewAttachedToWindow(holder)

        if (pageName.isEmpty()) {
            return
        }

        // adapterPosition counts header views but mData does not: with one header, adapterPosition
        // 3 maps to mData[2].
        val pos = holder.adapterPosition - headerLayoutCount

        // Headers, footers and NO_POSITION (-1) all fall outside mData here and are skipped.
        if (pos < 0 || pos >= mData.size) {
            return
        }

        val item = mData[pos]

        // The event fires on each attach, so a live row that is scrolled out and back in is logged
        // again.
        if (item?.liveStatus == 2) {
            val liveParams = JSONObject().apply {
                put("page_name", pageName)

                put("lesson_name", item.lessonName)
                put("content", "EB_live")
            }
            AppLogNewUtils.onEventV3("show", liveParams)
        }
    }

    fun setPageName(pageName: String) {
        if (PatchProxy.proxy(arrayOf(pageName), this, redirect, false, 50462).isSupported) return
        // Only stores the name: rows that are already bound keep the name they were given until
        // they are bound again.
        this.pageName = pageName
    }


    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
