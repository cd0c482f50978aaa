/*
 * Binds DiscoveryItem rows of the VIP video list and sends each tap either to edit-mode selection
 * or to the lesson's schema. In edit mode, convert shows the checkbox and background overlay,
 * disables the row, restores the checked state, and starts a background download check whose
 * result CheckContinuation applies on the UI thread. The isEditing flag picks the path in both
 * methods, so rows must rebind after it changes.
 */
package com.renrazo.dravovik.coursepackage.vip.tab.video

import android.view.View

import androidx.appcompat.widget.AppCompatCheckBox

import bolts.Task

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.SchemaHandler
import com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter
import com.renrazo.impression.ImpressionLogger
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.DiscoveryItem

/**
 * VIP 视频列表适配器
 *
 */

class VipVideoAdapter(
    layoutResId: Int,
    data: MutableList<DiscoveryItem>?
) : CommonLessonCellQuickAdapter(layoutResId, data) {
    /**
     * In edit mode the tap goes to onEditItemClick; otherwise the schema is logged and then
     * opened, and both calls get it even when it is null.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<out Any?, out BaseViewHolder>?, view: View?, position: Int) {
        val item = mData[position]
        item?.run {
            if (isEditing) {
                onEditItemClick(adapter, view, position, item);
            } else {
                ImpressionLogger.log(lessonItem?.schema)
                SchemaHandler.openSchema(mContext, lessonItem?.schema)
            }
        }
    }

    override fun convert(holder: BaseViewHolder?, item: DiscoveryItem?) {

        val vipVideoView = holder?.getView<VipVideoView>(R.id.asv)
        val checkBox = holder?.getView<AppCompatCheckBox>(R.id.ady)
        val backgroundView = holder?.getView<View>(R.id.uo)

        vipVideoView?.bindLesson(item?.lessonItem)

        // setGone shows the checkbox and overlay only while editing and hides them otherwise.
        holder?.setGone(R.id.ady, isEditing)
        holder?.setGone(R.id.uo, isEditing)
        // A disabled row ignores its own taps while editing, so the overlay's child click,
        // registered by CheckContinuation, receives them instead.
        holder?.itemView?.isEnabled = !isEditing

        if (isEditing) {
            // The checked state is set on every bind because the same holder is reused for other
            // lessons.
            checkBox?.isChecked = item?.lessonItem?.isChecked == true
            // Checks in the background whether the lesson is already downloaded, then updates the row on the UI thread
            Task.callInBackground(LessonCheckCallable(item))
                .continueWith(CheckContinuation(checkBox, backgroundView, holder), Task.UI_THREAD_EXECUTOR)
        }
    }
}
