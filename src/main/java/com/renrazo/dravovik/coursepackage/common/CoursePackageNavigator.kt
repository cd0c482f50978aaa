package com.renrazo.dravovik.coursepackage.common

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.bytedance.frameworks.runtime.service.ServiceLocator
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.SchemaHandler
import com.renrazo.base.utility.IntentRouter
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.renrazo.dravovik.coursepackage.R
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.modulemanager.modules.DownloadModule

/**
 * Sends a user whose lesson is locked to the purchase page; binds, opens and offers the menu of
 * a lesson row of the course package lists.
 */
object CoursePackageNavigator {
    fun navigate(context: Context?, type: Int, enterFrom: String) {
        SchemaHandler.openSchema(context, "//purchase?type=$type&enter_from=$enterFrom")
    }

    /**
     * True when the lesson may be opened (privilege status 1 or 2); a locked lesson (0) sends the
     * user to the purchase page, entered from the schema's enter_from.
     */
    @JvmStatic
    fun checkLessonAccess(context: Context?, privilegeStatus: Int, schemaParams: Map<String, String>?): Boolean {
        if (privilegeStatus == 1 || privilegeStatus == 2) return true
        navigate(context, 0, schemaParams?.get("enter_from") ?: "course")
        return false
    }

    /** The row's title and description; its check box shows only while the list is a selection. */
    @JvmStatic
    fun bindLessonCell(holder: BaseViewHolder?, cell: CellEntity?, showDate: Boolean, selectable: Boolean, source: String?) {
        holder ?: return
        val lesson = cell?.lesson
        holder.getView<TextView>(R.id.lesson_title)?.text = lesson?.title
        holder.getView<TextView>(R.id.lesson_desc)?.text = lesson?.description
        holder.getView<View>(R.id.select_cb)?.visibility = if (selectable) View.VISIBLE else View.GONE
    }

    /** Opens the cell's lesson, with the list as the player's queue. */
    @JvmStatic
    fun openLesson(context: Context?, data: List<CellEntity?>?, cell: CellEntity?, source: String) {
        context ?: return
        val lesson = cell?.lesson ?: return
        if (!checkLessonAccess(context, lesson.privilegeStatus, null)) return
        val intent = IntentRouter.buildIntent(context, cell.lessonCell?.schema) ?: return
        val cells = data?.filterNotNull() ?: emptyList()
        intent.putExtra("play_list", AudioPlayerManager.buildPlayList(cells, cells.indexOf(cell)))
        intent.putExtra("enter_from", source)
        context.startActivity(intent)
    }

    /** The row's menu: download the lesson. */
    @JvmStatic
    fun showLessonMenu(context: Context?, data: List<CellEntity?>?, cell: CellEntity?, source: String) {
        context ?: return
        cell ?: return
        AlertDialog.Builder(context)
                .setItems(arrayOf(context.getString(R.string.download_lesson))) { _, _ ->
                    ServiceLocator.getService(DownloadModule::class.java)?.addLessons(listOf(cell))
                }
                .show()
    }
}
