/*
 * Binds one work row on each convert call. Null works are skipped. Otherwise the title, the
 * formatted score, the date and the cover are set, and the row's click listener is replaced. Rows
 * are recycled, so every view is reset on each bind.
 */
package com.renrazo.dubbing.adapter

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.DubWork
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The user's dubbing works: cover, title, score and date of each; a tap opens the work's detail
 * page (//dubbing/work_detail with its work_id).
 */
class DubListWorkAdApter : BaseQuickAdapter<DubWork?, BaseViewHolder>(R.layout.dubbing_work_item) {

    override fun convert(helper: BaseViewHolder, item: DubWork?) {
        // A null work leaves the recycled row showing whatever it was last bound to.
        item ?: return
        helper.setText(R.id.dubbing_work_title, item.title)
        // The score is passed as a format argument to the dubbing_work_score string.
        helper.setText(R.id.dubbing_work_score, mContext.getString(R.string.dubbing_work_score, item.score))
        // createTime comes in seconds.
        helper.setText(
            R.id.dubbing_work_date,
            if (item.createTime > 0) SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(item.createTime * 1000L)) else ""
        )
        // A new image request is made for the row's cover view on every bind.
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(helper.getView<EZImageView>(R.id.dubbing_work_cover))
                .imageUrl(item.coverUrl)
                .build()
        )
        // The listener captures this bind's item, so a tap opens the work the row currently shows.
        helper.itemView.setOnClickListener {
            val bundle = Bundle()
            // The id is put as a long under work_id, next to the detail page's path.
            bundle.putLong("work_id", item.workId)
            SchemaHandler.openSchema(mContext, "//dubbing/work_detail", bundle)
        }
    }
}
