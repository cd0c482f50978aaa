package com.renrazo.base.arch

import android.content.Context
import android.os.Bundle
import com.renrazo.base.AppRouter
import com.renrazo.dravovik.entities.CellEntity

/**
 * Opening a lesson cell of a list. An EO (exercise-only) lesson is any lesson that is not an
 * audio lesson (type 1): it opens by its schema alone. An audio lesson opens with the ids of the
 * list's lessons, in order, as its play list ("play_list"), and where it came from ("enter_from").
 */
object CellUtils {

    private const val LESSON_TYPE_AUDIO = 1

    @JvmStatic
    fun isEOLesson(cell: CellEntity?): Boolean {
        val lesson = cell?.audioItem?.lesson ?: return false
        return lesson.lessonType != LESSON_TYPE_AUDIO
    }

    @JvmStatic
    fun isEoLesson(cell: CellEntity?): Boolean = isEOLesson(cell)

    @JvmStatic
    @JvmOverloads
    fun openCell(context: Context?, cells: List<CellEntity>?, cell: CellEntity?, from: String = "") {
        val schema = cell?.audioItem?.schema
        if (context == null || schema.isNullOrEmpty()) return
        val extras = Bundle()
        if (!isEOLesson(cell)) {
            extras.putStringArrayList("play_list", ArrayList(cells.orEmpty().mapNotNull { it.audioItem?.lesson?.lessonId }))
            extras.putString("enter_from", from)
        }
        AppRouter.open(context, schema, extras)
    }
}
