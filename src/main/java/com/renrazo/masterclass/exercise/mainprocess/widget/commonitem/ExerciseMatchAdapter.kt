/*
 * An adapter that binds each MatchItemData into a TextView row and registers that TextView for
 * child clicks, so taps reach the adapter's child-click listener. The actual styling happens in
 * the companion's bindView, which other code can call on any TextView. When an item is null or its
 * fields are null, the text is cleared, and the row falls back to ExerciseMatchView's neutral
 * color, its default background and the enabled state.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.animateAlpha
import com.renrazo.dravovik.R

// R.layout.on is another area's layout (same short name): this row's layout is masterclass_match_item.
class ExerciseMatchAdapter : BaseQuickAdapter<MatchItemData, BaseViewHolder>(R.layout.masterclass_match_item) {

    /**
     * This delegates to bindItem so the binding path can be patched and called on its own.
     */
    override fun convert(helper: BaseViewHolder?, item: MatchItemData?) {
        bindItem(helper, item);
    }

    fun bindItem(helper: BaseViewHolder?, item: MatchItemData?) {
        if (PatchProxy.proxy(arrayOf(helper, item), this, quickRedirect, false, 51116).isSupported) {
            return
        }

        val view = helper?.getView<TextView?>(R.id.a0_)
        bindView(view, item);
        // This registers the row's text view for child clicks, so each tap goes to the adapter's
        // item-child click listener.
        helper?.addOnClickListener(R.id.a0_)
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        fun bindView(view: TextView?, item: MatchItemData?) {
            if (PatchProxy.proxy(arrayOf(view, item), this, quickRedirect, false, 51114).isSupported) {
                return
            }
            // A null item sets null text on the view.
            view?.text = item?.text
            view?.setTextColor(item?.textColor ?: ExerciseMatchView.neutralColor)
            view?.setBackgroundResource(item?.backgroundRes ?: ExerciseMatchView.defaultBackground)
            view?.setEnabled(item?.enabled ?: true)
            // The alpha animation runs on every bind, including rebinds of recycled rows.
            view?.animateAlpha()
        }
    }
}
