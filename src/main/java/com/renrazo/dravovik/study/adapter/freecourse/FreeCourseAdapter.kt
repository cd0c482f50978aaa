/*
 * Renders a mixed list of StudyItem entries and picks each row's layout by itemType: 1 uses
 * R.layout.xi for cards, 2 uses R.layout.xe for banners, and any other type gets R.layout.fg.
 * convert passes each item to bindItem, which sends it to the card binder or the banner binder.
 * Each binder keeps its view holder in the row view's tag, so bindView runs only the first time a
 * view is bound. showStatus is fixed at construction and passed to every card bind.
 */
package com.renrazo.dravovik.study.adapter.freecourse

import com.bytedance.article.common.impression.ImpressionContext
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.impression.ImpressionTracker
import com.renrazo.dravovik.R
import com.renrazo.dravovik.study.model.StudyItem

class FreeCourseAdapter(list: List<StudyItem>, private val impressionHelper: ImpressionTracker,
                        private val impressionTracker: ImpressionContext?,
                        @JvmField val showStatus: Boolean) : BaseMultiItemQuickAdapter<StudyItem, BaseViewHolder>(list) {

    /**
     * These type numbers must match the ones tested in bindItem. An item whose itemType is not
     * registered here gets the default layout.
     */
    init {
        addItemType(1, R.layout.xi)
        addItemType(2, R.layout.xe)
        setDefaultViewTypeLayout(R.layout.fg)
    }

    override fun convert(helper: BaseViewHolder, item: StudyItem) {
        bindItem(helper, item)
    }

    fun bindItem(holder: BaseViewHolder, item: StudyItem) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 60886).isSupported) {
            return
        }
        // Types other than 1 and 2 match no branch, so default-layout rows are left exactly as
        // inflated.
        when (item.itemType) {

            1 -> bindCardItem(holder, item)
            2 -> bindBannerItem(holder, item)
        }
    }

    private fun bindCardItem(holder: BaseViewHolder, item: StudyItem) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 60885).isSupported) {
            return
        }
        // A type-1 item with no card returns before any holder is created or bound, so the row is
        // not bound for this item.
        if (item.card == null) {
            return
        }

        var tag = holder.itemView.tag
        // The tag check creates a CardViewHolder only the first time a view is seen. Every later
        // bind reuses it, with the current showStatus.
        if (tag is CardViewHolder) {
            (tag as CardViewHolder).bind(item.card, showStatus)
        } else {
            tag = CardViewHolder()
            (tag as CardViewHolder).bindView(holder.itemView)
            holder.itemView.tag = tag
            (tag as CardViewHolder).bind(item.card, showStatus)
        }
    }

    private fun bindBannerItem(holder: BaseViewHolder, item: StudyItem) {
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 60884).isSupported) {
            return
        }
        // Same guard as for cards: when the banner is missing, the row is not bound.
        if(item.banner == null) {
            return
        }
        var tag = holder.itemView.tag
        if (tag is BannerViewHolder) {
            (tag as BannerViewHolder).bind(item.banner)
        } else {
            tag = BannerViewHolder()
            (tag as BannerViewHolder).bindView(holder.itemView)
            holder.itemView.tag = tag
            (tag as BannerViewHolder).bind(item.banner)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
