/*
 * Binds each row of the learning-record list by casting the untyped item to CellEntity and filling
 * the single learn_record_item layout according to its cellType. Type 1 rows read lessonCell and
 * show the lesson's image, title, date, type name, duration, study badge and play button. Type 13
 * rows read weekReview, hide the badge, duration and play button, and show one of two fixed status
 * labels. Every row registers iv_bar as a child-click target for the hosting fragment's listener.
 */
package com.renrazo.dravovik.desk.learnrecord

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.base.network.NetworkTimes
import com.renrazo.base.utility.DateFormatter
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.utility.ImageLoader
import com.renrazo.dravovik.utility.LessonFormatter

class LearnRecordAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.learn_record_item) {

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Every item must be a non-null CellEntity, otherwise this cast throws.
        bindItem(helper, item as CellEntity)
    }

    protected fun bindItem(helper: BaseViewHolder, item: CellEntity) {
        val imageView = helper.getView<SimpleDraweeView>(R.id.iv)
        // Each branch sets the visibility of the badge, duration and play button itself; any other
        // cellType matches no branch and leaves the row's views as they were last bound.
        when (item.cellType) {
            1 -> {
                val lesson = item.lessonCell?.lesson
                // The badge shows only when studyStatus is above 0; a missing lesson or status
                // counts as 0 and hides it.
                helper.getView<View>(R.id.lesson_study_status)?.visibility = if ((lesson?.studyStatus ?: 0) > 0) View.VISIBLE else View.GONE
                ImageLoader.loadImage(imageView, lesson?.imageUrl, 6)
                helper.setText(R.id.title, lesson?.title)
                helper.setText(R.id.date, if (lesson != null) LessonFormatter.formatDate(lesson) else null)
                helper.setText(R.id.course_name, lesson?.lessonTypeName)
                helper.setText(R.id.duration, if (lesson != null) LessonFormatter.formatDuration(lesson) else null)
                helper.setVisible(R.id.duration, true)
                helper.getView<View>(R.id.btn_play).visibility = View.VISIBLE

            }
            13 -> {
                val entity = item.weekReview
                ImageLoader.loadImage(imageView, entity?.imageUrl, 6)
                helper.setText(R.id.title, entity?.title)
                helper.getView<View>(R.id.lesson_study_status).visibility = View.GONE
                // createTime is scaled by NetworkTimes.timeUnitMillis() before formatting, and a
                // missing review formats 0.
                helper.setText(R.id.date, DateFormatter.getInstance().format((entity?.createTime ?: 0L) * NetworkTimes.timeUnitMillis()))
                // The first label is shown only when status equals 4; a null review also gets the
                // second label.
                helper.setText(R.id.course_name, if (entity != null && entity.status == 4) "已完成" else "待完成")
                helper.getView<View>(R.id.duration).visibility = View.GONE
                helper.getView<View>(R.id.btn_play).visibility = View.GONE

            }
        }
        // Registered for both cell types, so taps on iv_bar always reach
        // setOnItemChildClickListener in the fragment.
        helper.addOnClickListener(R.id.iv_bar)
    }


}
