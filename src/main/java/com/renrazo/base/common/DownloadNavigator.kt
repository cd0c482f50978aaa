package com.renrazo.base.common

import android.content.Context
import com.renrazo.base.arch.CellUtils
import com.renrazo.dravovik.entities.CellEntity

/** Opens a lesson of a list (a downloaded or favourite lesson) with the rest of the list as its play list. */
object DownloadNavigator {

    @JvmStatic
    fun openCell(context: Context?, cells: List<CellEntity>?, cell: CellEntity?) {
        CellUtils.openCell(context, cells, cell)
    }

    /**
     * A downloaded lesson: opened by its schema (lessonItem.schema) with the list's lessons as its
     * play list; offline marks that it plays from the download.
     */
    @JvmStatic
    fun openLesson(context: Context?, cells: List<CellEntity>?, cell: CellEntity, offline: Boolean) {
        val schema = cell.lessonItem?.schema
        if (context == null || schema.isNullOrEmpty()) return
        val extras = android.os.Bundle()
        extras.putStringArrayList("play_list", ArrayList(cells.orEmpty().mapNotNull { it.lessonItem?.lessonId }))
        extras.putBoolean("offline", offline)
        com.renrazo.base.AppRouter.open(context, schema, extras)
    }
}
