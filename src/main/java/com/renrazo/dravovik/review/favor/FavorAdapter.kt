/*
 * Binds favorite-list lesson cells into recycled list rows. Each bind sets the study tag, the type
 * badge, the cover image, the title, the study info and the duration, and it logs a "show" event.
 * Outside edit mode, a tap on the content area opens the lesson. In edit mode, a cover view takes
 * the taps and forwards them to onCellChildClick. While editing, a FavorCheckCallable runs in the
 * background through bolts Task, and its result is applied on the UI thread only if the row's
 * checkbox is still tagged with the same cell.
 */
package com.renrazo.dravovik.review.favor

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import bolts.Continuation
import bolts.Task
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.CellUtils
import com.renrazo.base.arch.CommonLessonCellQuickAdapter
import com.renrazo.imageloader.EZImageView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.review.util.CornerImageLoader
import com.renrazo.dravovik.review.util.LessonDisplayUtil
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

class FavorAdapter : CommonLessonCellQuickAdapter {

    /**
     * These values are compared against audioItem.cellType in convertCell; a null or unmatched
     * type leaves the badge image as it was on the recycled view.
     */
    private val typeOne = 1
    private val typeTwo = 2
    private val typeThree = 3
    private val typeFour = 4

    constructor(layoutResId: Int, data: List<CellEntity>?) : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder?, item: Any?) {
        convertCell(helper, item as CellEntity?)
    }

    override fun convertCell(helper: BaseViewHolder?, c: CellEntity?) {
        // When an installed Robust patch reports isSupported, the patch has handled the call and
        // this bind returns without touching the row.
        if (PatchProxy.proxy(arrayOf(helper, c), this, changeQuickRedirect, false, 61562).isSupported) return
        val tag = helper?.getView<View>(R.id.ajb)
        val typeTag = helper?.getView<ImageView>(R.id.ur)
        // A missing cell, audio item or lesson counts as status 0, which hides the tag view.
        val status = c?.audioItem?.lesson?.studyStatus ?: 0
        tag?.visibility = if (status > 0) View.VISIBLE else View.GONE
        val lessonIv = helper?.getView<EZImageView>(R.id.acf)
        val lesson = c?.audioItem?.lesson
        val cellType = c?.audioItem?.cellType
        // Type badge icon for the cell type
        when (cellType) {
            typeOne -> typeTag?.setImageResource(R.drawable.xk)
            typeTwo -> typeTag?.setImageResource(R.drawable.aj9)
            typeThree -> typeTag?.setImageResource(R.drawable.a00)
            typeFour -> typeTag?.setImageResource(R.drawable.add)
        }
        // This fires on every bind, so a row scrolled back into view logs again; a missing lesson
        // id is sent as an empty string.
        AppLogNewUtils.onEventV3("show", JSONObject().apply {
            put("page_name", "collect")
            put("lesson_id", lesson?.lessonId ?: "")
            put("lesson_type", "standard_lesson")
        })
        if (lessonIv != null) {
            CornerImageLoader.loadCorner(lessonIv, lesson?.imageUrl, 12, 0, 0, 12, null)
        }
        helper?.setText(R.id.title, lesson?.title)
        helper?.setText(R.id.vk, lesson?.let { LessonDisplayUtil.formatStudyInfo(it) })
        // Duration text is written only for a positive duration; otherwise it is cleared.
        if ((lesson?.duration ?: 0L) > 0 && helper != null) {
            helper.setText(R.id.z1, lesson?.let { LessonDisplayUtil.formatDuration(it) })
        } else {
            helper?.setText(R.id.z1, "")
        }
        if (helper != null) {
            val contentDetail = helper.getView<View>(R.id.ad3)
            contentDetail?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 61558).isSupported) return
                    // In edit mode the cover's listener handles taps instead, so the content area
                    // does nothing.
                    if (isEditing) {
                        return
                    }
                    c?.let {
                        val isEOLesson = CellUtils.isEoLesson(c)
                        val isRealPerson = c?.audioItem?.cellType == 4
                        // Cells that CellUtils.isEoLesson accepts, and cells of type 4, open their
                        // own schema; all others open through CellUtils.openCell with the
                        // adapter's whole data list.
                        if (isEOLesson || isRealPerson) {
                            SchemaHandler.openSchema(mContext, c?.audioItem?.schema)
                        } else {
                            CellUtils.openCell(mContext, data as List<CellEntity>, c, "collection")
                        }
                    }
                }
            })
        }
        // The checkbox shows only while editing.
        helper?.setGone(R.id.lz, isEditing)
        val cover = helper?.getView<View>(R.id.ac_)
        if (isEditing) {
            cover?.visibility = View.VISIBLE
            cover?.setBackgroundColor(mContext.getResources().getColor(R.color.d))
            cover?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 61559).isSupported) return
                    onCellChildClick(this@FavorAdapter, v, getItemPosition(c), c)
                }
            })
            val checkBox = helper?.getView<CompoundButton>(R.id.lz)
            // A null favored flag shows as unchecked; the enabled state is set only later by the
            // background result, where false re-enables a view that an earlier bind may have
            // disabled.
            checkBox?.isChecked = c?.audioItem?.favored ?: false
            // FavorCheckCallable returns the storage module's isExpired answer for the cell's
            // audio id, or false when there is no module or no id; true disables the checkbox,
            // recolors the cover and removes its click listener, so the row can no longer be
            // toggled.
            Task.callInBackground(FavorCheckCallable(c))
                .continueWith(object : Continuation<Boolean, Void?> {
                    override fun then(task: Task<Boolean>): Void? {
                        if (PatchProxy.proxy(arrayOf(task), this, changeQuickRedirect, false, 61561).isSupported) return null
                        // Skip the result when the holder has since been bound to another item.
                        if (checkBox?.tag !== c) return null
                        val result = task.result
                        checkBox?.isEnabled = !result
                        if (result) {
                            cover?.setBackgroundColor(mContext.getResources().getColor(R.color.ud))
                            cover?.setOnClickListener(null)
                        }

                        return null
                    }

                }, Task.UI_THREAD_EXECUTOR)
            // The tag is set after the task starts, but the continuation is posted to the UI
            // thread and runs after this bind returns, so it sees c here unless the row was
            // rebound meanwhile.
            helper?.setTag(R.id.lz, c)
        } else {
            cover?.visibility = View.GONE
        }
    }

    /**
     * Delegates to onCellChildClick with the same arguments once the patch check passes.
     */
    fun onChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int, cellEntity: CellEntity) {
        if (PatchProxy.proxy(arrayOf(adapter, view, position, cellEntity), this, changeQuickRedirect, false, 61563).isSupported) return
        onCellChildClick(adapter, view, position, cellEntity)
    }

    companion object {
        /**
         * Robust's patch hook, read by every PatchProxy.proxy call in this class; while it is null
         * no patch applies and the original bodies run.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
