package com.renrazo.dubbing.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.R
import com.renrazo.dubbing.mapper.DubVideoItem
import com.renrazo.xspace.utils.ImageLoadHelper

/**
 * The dubbing home list: a filter bar (its button R.id.li opens the category panel, its label shows
 * the confirmed categories) and two columns of video cards; a card opens the video's schema.
 */
class DubHotRecommendAdapter(data: List<DubVideoItem>?) :
    BaseMultiItemQuickAdapter<DubVideoItem, BaseViewHolder>(data) {

    /** False when the week's videos are absent: the filter bar then sits at the top without a gap. */
    var hasCurWeekVideos: Boolean = true

    private var confirmedCategories: Map<Int, String> = emptyMap()

    init {
        addItemType(DubVideoItem.TYPE_FILTER, R.layout.dubbing_filter_item)
        addItemType(DubVideoItem.TYPE_VIDEO, R.layout.dubbing_video_item)
    }

    /** Keeps the confirmed categories for the filter bar's label. */
    fun addHeaderFooterEvent(categories: Map<Int, String>) {
        confirmedCategories = HashMap(categories)
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: DubVideoItem) {
        when (item.itemType) {
            DubVideoItem.TYPE_FILTER -> {
                helper.itemView.setPadding(0, if (hasCurWeekVideos) helper.itemView.paddingBottom else 0, 0,
                    helper.itemView.paddingBottom)
                helper.setText(
                    R.id.li,
                    if (confirmedCategories.isEmpty()) mContext.getString(R.string.nu)
                    else "${confirmedCategories.size}个类型"
                )
                helper.addOnClickListener(R.id.li)
            }
            else -> {
                val video = item.video ?: return
                helper.setText(R.id.dubbing_video_title, video.title)
                ImageLoadHelper.loadImage(helper.getView(R.id.dubbing_video_cover), video.coverUrl)
                helper.itemView.setOnClickListener {
                    SchemaHandler.openSchema(mContext, video.schema)
                }
            }
        }
    }
}
