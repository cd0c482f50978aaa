/*
 * Binds each favourite-lesson cell: study-status marker, cover image, title, study time, duration
 * and course name. Outside selectable mode, tapping the bar opens the lesson and the cover overlay
 * is hidden. In selectable mode, the bar ignores taps and a visible overlay toggles selection
 * instead. A checkbox starts from lessonInfo.isFavorite, and a background FavorStateCallable check
 * can then lock the cell. The checkbox's tag records which entity the holder currently shows, so a
 * late result is applied only to that entity.
 */
package com.renrazo.dravovik.desk.favor

import android.view.View
import android.widget.CompoundButton
import bolts.Task
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.base.utility.ImageLoader
import com.renrazo.dravovik.review.util.LessonDisplayUtil as LessonFormatter

class FavorAdapter(
    layoutResId: Int,
    list: List<CellEntity>?
) : CommonLessonCellQuickAdapter(layoutResId, list) {

    /**
     * Reports whether the adapter is in selectable mode.
     */
    fun registerListeners(): Boolean = selectable

    fun onCellClicked(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int, cellEntity: CellEntity) {
        notifySelectionChanged(quickAdapter, view, position, cellEntity)
    }

    override fun bindCell(helper: BaseViewHolder?, cellEntity: CellEntity?) {
        val lesson = cellEntity?.lessonInfo?.lesson
        helper?.getView<View>(R.id.lesson_study_status)?.also {
            // A null entity, lesson or status counts as 0, so the marker is hidden.
            val studyStatus = cellEntity?.lessonInfo?.lesson?.studyStatus ?: 0
            it.visibility = if (studyStatus > 0) View.VISIBLE else View.GONE
        }

        helper?.getView<SimpleDraweeView>(R.id.iv)?.also {
            ImageLoader.loadImage(it, lesson?.imageUrl, 6)
        }

        helper?.setText(R.id.title, lesson?.title)
        helper?.setText(R.id.date, lesson?.let { LessonFormatter.formatStudyTime(it) })
        helper?.setText(R.id.duration, lesson?.let { LessonFormatter.formatDuration(it) })
        helper?.setText(R.id.course_name, lesson?.lessonTypeName)
        helper?.getView<View>(R.id.iv_bar)?.setOnClickListener {
            // In selectable mode, taps are left to the cover overlay.
            if (this.selectable) {
                return@setOnClickListener
            }
            CoursePackageNavigator.openLesson(mContext, data, cellEntity, "collection")
        }
        // The checkbox is visible only in selectable mode.
        helper?.setGone(R.id.cb, selectable)
        val coverView = helper?.getView<View>(R.id.item_cover_view)
        if (selectable) {
            coverView?.visibility = View.VISIBLE
            // Recycled holders may still carry the tint and cleared listener from a locked cell,
            // so both are reset on every bind.
            coverView?.setBackgroundColor(mContext.resources.getColor(R.color.transparent))
            coverView?.setOnClickListener {
                // The position is looked up at tap time, so it stays correct after items move.
                this.notifySelectionChanged(this, it, this.getItemPosition(cellEntity), cellEntity)
            }
            val cb: CompoundButton? = helper?.getView(R.id.cb)
            // With no entity or lessonInfo, the checkbox starts unchecked.
            cb?.isChecked = cellEntity?.lessonInfo?.isFavorite ?: false
            // Entries reported by the background check get a disabled checkbox and a non-clickable cover
            Task.callInBackground(FavorStateCallable(cellEntity)).continueWith({ task ->
                // Skip the result when the holder has since been bound to another item.
                if (cb?.tag !== cellEntity) {
                    return@continueWith null
                }
                val state = task.result
                cb?.isEnabled = !state
                if (state) {
                    coverView?.setBackgroundColor(mContext.resources.getColor(R.color.wh500_60))
                    coverView?.setOnClickListener(null)
                }
                null
            }, Task.UI_THREAD_EXECUTOR)
            // The continuation runs on the UI thread after this bind returns, so the tag is
            // already set when it is compared.
            helper?.setTag(R.id.cb, cellEntity)
        } else {
            coverView?.visibility = View.GONE
        }
    }

    override fun convert(helper: BaseViewHolder?, item: CellEntity?) {
        // Rendering is delegated to bindCell.
        bindCell(helper, item)
    }
}
