package com.renrazo.dubbing.mapper

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.renrazo.dravovik.model.nano.DubVideo

/** One row of the dubbing home list: the filter bar above the videos, or one video. */
class DubVideoItem(private val type: Int, val video: DubVideo? = null) : MultiItemEntity {
    override fun getItemType(): Int = type

    companion object {
        const val TYPE_FILTER = 1
        const val TYPE_VIDEO = 2
    }
}

/** Turns a page of videos into list rows; the first page starts with the filter bar. */
object DubbingVideoMapper {
    fun toItems(videos: List<DubVideo>?, withFilterBar: Boolean = true): List<DubVideoItem> {
        val items = ArrayList<DubVideoItem>()
        if (withFilterBar) {
            items.add(DubVideoItem(DubVideoItem.TYPE_FILTER))
        }
        videos?.forEach { items.add(DubVideoItem(DubVideoItem.TYPE_VIDEO, it)) }
        return items
    }
}
