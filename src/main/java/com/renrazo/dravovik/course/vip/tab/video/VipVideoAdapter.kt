/*
 * Binds video lesson cells for a list that switches between a browsing mode and a selection mode,
 * driven by the inherited selectable flag. In browsing mode a tap logs the lesson click and opens
 * the lesson's schema. In selection mode the tap goes to notifySelectionChanged. While selectable,
 * bindCell shows a checkbox and a cover, runs CollectCheckCallable on a background thread, and
 * then, back on the UI thread, greys out and locks rows whose lesson reports as downloaded. The
 * item stored as the row's tag ties each background result to the row it was started for.
 */
package com.renrazo.dravovik.course.vip.tab.video

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import bolts.Continuation
import bolts.Task
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.SchemaHandler
import com.renrazo.base.impression.ImpressionLogger
import com.renrazo.modulemanager.modules.DownloadModule as LessonModule
import com.renrazo.dravovik.R
import com.renrazo.dravovik.coursepackage.common.CommonLessonCellQuickAdapter
import com.renrazo.dravovik.entities.CellEntity
import java.util.concurrent.Callable

class VipVideoAdapter(layoutResId: Int, data: MutableList<CellEntity>?) : CommonLessonCellQuickAdapter(layoutResId, data) {
    /**
     * Holds the patch redirect that PatchProxy.isSupport checks at the top of every method; when a
     * patch applies, accessDispatch runs it and the method body is skipped.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(adapter, view, Integer.valueOf(i)), this, changeQuickRedirect, false, 12613, arrayOf(BaseQuickAdapter::class.java, View::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(adapter, view, Integer.valueOf(i)), this, changeQuickRedirect, false, 12613, arrayOf(BaseQuickAdapter::class.java, View::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        // A null entry at position i is ignored, so tapping it does nothing in either mode.
        val item = mData[i]
        if (item != null) {
            if (selectable) {
                notifySelectionChanged(adapter, view, i, item)
            } else {
                // Both calls get the same schema, which is null when the cell has no lesson
                // entity.
                ImpressionLogger.onLessonClicked(item.lessonCellEntity?.schema())
                SchemaHandler.openSchema(this.mContext, item.lessonCellEntity?.schema())
            }
        }
    }

    override fun bindCell(baseViewHolder: BaseViewHolder?, item: CellEntity?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(baseViewHolder, item), this, changeQuickRedirect, false, 12614, arrayOf<Class<*>>(BaseViewHolder::class.java, CellEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(baseViewHolder, item), this, changeQuickRedirect, false, 12614, arrayOf<Class<*>>(BaseViewHolder::class.java, CellEntity::class.java), Void.TYPE)
            return
        }
        // All three lookups give null when the holder is null, and every later use of them goes
        // through a safe call.
        val vipVideoView = baseViewHolder?.getView<VipVideoView>(R.id.video_view)
        val appCompatCheckBox = baseViewHolder?.getView<AppCompatCheckBox?>(R.id.select_cb)
        val view = baseViewHolder?.getView<View?>(R.id.item_cover_view)
        if (vipVideoView != null) {
            vipVideoView.bindLesson(item?.lessonCellEntity)
        }
        // In selection mode the checkbox and the cover become visible and the row itself is
        // disabled; in browsing mode the reverse holds.
        baseViewHolder?.setGone(R.id.select_cb, this.selectable)
        baseViewHolder?.setGone(R.id.item_cover_view, this.selectable)
        baseViewHolder?.itemView?.isEnabled = !this.selectable
        // The bound item is stored as a tag so that the continuation below can compare identities
        // and drop a result that belongs to an earlier item.
        baseViewHolder?.itemView?.setTag(R.id.select_cb, item)
        if (this.selectable) {
            // A missing lesson entity counts as unchecked.
            appCompatCheckBox?.isChecked = item?.lessonCellEntity?.isChecked() ?: false
            // Lessons the module already holds can't be selected
            Task.callInBackground(CollectCheckCallable(item)).continueWith(object : Continuation<Boolean, Void> {
                var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun then(task: Task<Boolean>): Void? {
                    if (PatchProxy.isSupport(arrayOf<Any?>(task), this, changeQuickRedirect, false, 12616, arrayOf<Class<*>>(Task::class.java), Void::class.java)) {
                        return PatchProxy.accessDispatch(arrayOf<Any?>(task), this, changeQuickRedirect, false, 12616, arrayOf<Class<*>>(Task::class.java), Void::class.java) as Void?
                    }
                    // The row may have been rebound to another lesson in the meantime.
                    if (baseViewHolder?.itemView?.getTag(R.id.select_cb) !== item) {
                        return null
                    }
                    // True means the lesson is downloaded: the checkbox is disabled, the cover
                    // gets the wh500_60 tint and loses its click listener. False gives a
                    // transparent cover that is registered for the adapter's child-click handling.
                    val result = task.result
                    appCompatCheckBox?.isEnabled = !result
                    view?.setBackgroundColor(mContext.resources.getColor(if (result) R.color.wh500_60 else com.renrazo.dravovik.audio.R.color.transparent))
                    if (result) {
                        view?.setOnClickListener(null)
                    } else {
                        baseViewHolder?.addOnClickListener(R.id.item_cover_view)
                    }
                    return null
                }
            }, Task.UI_THREAD_EXECUTOR)
        }
    }

    /**
     * Runs on a background thread started by bindCell and returns true only when the looked-up
     * module is non-null and reports the lesson id as downloaded.
     */
    class CollectCheckCallable(private val entity: CellEntity?) : Callable<Boolean> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun call(): Boolean {
            if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12615, arrayOfNulls<Class<*>>(0), Boolean::class.javaPrimitiveType)) {
                return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12615, arrayOfNulls<Class<*>>(0), Boolean::class.javaPrimitiveType) as Boolean
            }
            val module = com.bytedance.frameworks.a.a.c.a(LessonModule::class.java)
            val lessonId = this.entity?.lessonCellEntity!!.lessonId()
            // A null module gives false, so the row stays selectable.
            return module?.isDownloaded(lessonId!!) == true
        }
    }
}
