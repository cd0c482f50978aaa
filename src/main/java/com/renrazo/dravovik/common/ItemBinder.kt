package com.renrazo.dravovik.common

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.utility.IntentRouter
import com.renrazo.dravovik.audio.PlayQueueTracker
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.CellEntity
import com.renrazo.dravovik.entities.HomeCell
import com.renrazo.dravovik.entities.LessonCellContent
import com.renrazo.dravovik.entities.LessonEntity

/**
 * The lesson rows of the older lists (home sections, lesson cells): binding, the access check
 * before a lesson opens (a locked lesson sends the user to purchase), opening a lesson with its
 * list as the play queue, and the row's menu. The names are the forms the lists write.
 */
object ItemBinder {

    @JvmStatic
    fun checkAccess(context: Context?, lesson: LessonEntity?, params: Map<String, String>?): Boolean =
        CoursePackageNavigator.checkLessonAccess(context, lesson?.privilegeStatus ?: 0, params)

    @JvmStatic
    fun checkLessonAccess(context: Context?, lesson: LessonEntity?, params: Map<String, String>?): Boolean =
        checkAccess(context, lesson, params)

    @JvmStatic
    fun canOpenLesson(context: Context?, lesson: LessonEntity?, params: Map<String, String>?): Boolean =
        checkAccess(context, lesson, params)

    @JvmStatic
    fun canOpen(context: Context?, privilegeStatus: Int, params: Map<String, String>?): Boolean =
        CoursePackageNavigator.checkLessonAccess(context, privilegeStatus, params)

    /** Opens the lesson (when it may be opened) with the list as the queue named queueKey. */
    @JvmStatic
    fun playLesson(context: Context?, lessons: List<LessonCellContent>?, lesson: LessonCellContent?,
                   queueKey: String?, queueName: String?, enterFrom: String?) {
        context ?: return
        lesson ?: return
        if (!checkAccess(context, lesson.lesson, null)) return
        val intent = IntentRouter.buildIntent(context, lesson.schema) ?: return
        intent.putExtra("queue_key", queueKey)
        intent.putExtra("queue_name", queueName)
        intent.putExtra("enter_from", enterFrom)
        PlayQueueTracker.setQueue(queueKey, lessons, lessons?.indexOf(lesson) ?: 0)
        context.startActivity(intent)
    }

    @JvmStatic
    fun playLessons(context: Context?, lessons: List<LessonCellContent>?, lesson: LessonCellContent?,
                    queueKey: String?, queueName: String?, enterFrom: String?) =
        playLesson(context, lessons, lesson, queueKey, queueName, enterFrom)

    @JvmStatic
    fun bindCell(holder: BaseViewHolder?, cell: CellEntity?, showDate: Boolean, editMode: Boolean, queueKey: String?) =
        CoursePackageNavigator.bindLessonCell(holder, cell, showDate, editMode, queueKey)

    /** The row's menu (download the lesson). */
    @JvmStatic
    fun handleBottomIconClick(context: Context?, data: List<CellEntity?>?, cell: CellEntity?,
                              queueKey: String?, queueName: String?, from: String?) =
        CoursePackageNavigator.showLessonMenu(context, data, cell, from ?: "course")

    /** True when a lesson of the given privilege status may be opened; a locked one sends the user to purchase, entered from source. */
    @JvmStatic
    fun checkPrivilege(context: Context?, privilegeStatus: Int, source: String?): Boolean =
        CoursePackageNavigator.checkLessonAccess(context, privilegeStatus, source?.let { mapOf("enter_from" to it) })

    /** A home-list lesson row: the lesson's title and summary. */
    @JvmStatic
    fun bindLessonCell(holder: BaseViewHolder?, cell: HomeCell?) {
        holder ?: return
        holder.getView<TextView?>(R.id.lesson_cell_lesson_title)?.text = cell?.lesson?.title
        holder.getView<TextView?>(R.id.lesson_cell_lesson_description)?.text = cell?.lesson?.summary
    }

    /**
     * The privilege tag of a home-list row: a locked lesson sends the user to purchase (entered
     * from pageName); an open one opens with the list as the queue named queueKey.
     */
    @JvmStatic
    fun onPrivilegeClick(context: Context?, data: List<HomeCell?>?, position: Int,
                         queueKey: String?, queueName: String?, pageName: String?) {
        context ?: return
        val lesson = data?.getOrNull(position)?.lesson ?: return
        if (!checkPrivilege(context, lesson.privilegeStatus, pageName)) return
        val intent = IntentRouter.buildIntent(context, lesson.schema) ?: return
        intent.putExtra("queue_key", queueKey)
        intent.putExtra("queue_name", queueName)
        PlayQueueTracker.setQueue(queueKey, data, position)
        context.startActivity(intent)
    }
}
