/*
 * Binds rows of lesson cells by cellType: type 1 shows a lesson with a type icon, a study mark,
 * study time and duration, while type 13 shows a study record with a status text and hides the
 * duration views. Other types change nothing but still get the click listener.
 */
package com.renrazo.dravovik.review.learnrecord

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.BaseApplication
import com.renrazo.base.network.ServerTimeProvider
import com.renrazo.doraemon.utility.TimeFormatter
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.review.util.CornerImageLoader
import com.renrazo.dravovik.review.util.LessonDisplayUtil

class LearnRecordAdapter : BaseQuickAdapter<CellEntity, BaseViewHolder>(R.layout.l3)  {

    /**
     * These typeCode values select the lesson icon; any other code leaves the icon from an earlier
     * binding.
     */
    val typeOne  = 1
    val typeTwo  = 2
    val typeThree  = 3


    override fun convert(helper: BaseViewHolder, item: CellEntity) {
        bindItem(helper, item)
    }

    fun bindItem(holder: BaseViewHolder, item: CellEntity) {
        val img = holder.getView<EZImageView>(R.id.acf)
        val typeImg = holder.getView<ImageView>(R.id.ur)
        when (item.cellType) {
            // 课程
            1 -> {
                val lesson = item.audioItem?.lesson
                when (item.audioItem?.typeCode) {
                    typeOne -> typeImg?.setImageResource(R.drawable.xk)
                    typeTwo -> typeImg?.setImageResource(R.drawable.aj9)
                    typeThree -> typeImg?.setImageResource(R.drawable.a00)
                }
                var hasStudy = holder.getView<View>(R.id.ajb)
                // The mark shows only when studyStatus is above zero; a missing lesson counts as
                // 0.
                hasStudy?.visibility = if((lesson?.studyStatus ?: 0) > 0) View.VISIBLE else View.GONE
                CornerImageLoader.load(img, lesson?.imageUrl, 12, toPx(55), toPx(55))
                holder.setText(R.id.title, lesson?.title)
                holder.setText(R.id.vk, if (lesson != null) LessonDisplayUtil.formatStudyTime(lesson) else null)
                holder.setText(R.id.z1, if (lesson != null) LessonDisplayUtil.formatDuration(lesson) else null)
                // Set visible again because a record row bound earlier into this recycled holder
                // hides them.
                holder.setVisible(R.id.z1, true)
                holder.getView<View>(R.id.k0).visibility = View.VISIBLE
            }
            // 学习记录
            13 -> {
                typeImg?.setImageResource(R.drawable.xk)
                val record = item.lessonRecord
                CornerImageLoader.load(img, record?.imageUrl, 6, toPx(55), toPx(55))
                typeImg?.setImageResource(R.drawable.xk)
                holder.setText(R.id.title, record?.title)
                holder.getView<View>(R.id.ajb)?.visibility = View.VISIBLE
                // Formats the record duration, 0 when absent, times the current server time.
                holder.setText(R.id.vk, TimeFormatter.from(BaseApplication.getApp())
                    .format((record?.duration ?: 0L) * ServerTimeProvider.currentTime()))
                // Status 4 gives 已完成; any other status, or a missing record, gives 待完成.
                holder.setText(R.id.ajb, if (record?.status == 4) "已完成" else "待完成")
                holder.getView<View>(R.id.z1)?.visibility = View.GONE
                holder.getView<View>(R.id.k0)?.visibility = View.GONE
            }
            else -> {
            }
        }
        // Added for every row whatever its cellType, so clicks on ad3 reach the adapter's
        // child-click callback.
        holder.addOnClickListener(R.id.ad3)
    }
}
