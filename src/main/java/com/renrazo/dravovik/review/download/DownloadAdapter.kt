package com.renrazo.dravovik.review.download

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.entities.OfflineLessonEntity
import com.renrazo.dravovik.review.R

/**
 * The downloaded lessons: title, and how far the download is (percent) or that it is done
 * (status -3), has failed (-1), is paused (-2) or has an update (status 10).
 */
class DownloadAdapter : BaseQuickAdapter<OfflineLessonEntity, BaseViewHolder>(R.layout.review_download_item) {

    override fun convert(holder: BaseViewHolder, item: OfflineLessonEntity) {
        holder.setText(R.id.title, item.lessonEntity?.title)
        holder.setText(R.id.desc, when (item.status) {
            -3 -> mContext.getString(R.string.desk_download_done)
            10 -> mContext.getString(R.string.desk_download_update)
            -1 -> mContext.getString(R.string.download_fail)
            -2 -> mContext.getString(R.string.download_paused)
            else -> "${item.percent.toInt()}%"
        })
    }

    /** Shows the list as the store has it now. */
    fun updateData(list: List<OfflineLessonEntity>) {
        setNewData(ArrayList(list))
    }
}
