/*
 * Reports, on a background thread, whether the cell's lesson is marked downloaded; FavorAdapter
 * uses true to disable the cell's checkbox.
 */
package com.renrazo.dravovik.desk.favor

import com.bytedance.frameworks.a.a.c
import com.renrazo.base.modules.DownloadService
import com.renrazo.dravovik.entities.CellEntity
import java.util.concurrent.Callable

internal class FavorStateCallable(
    private val cellEntity: CellEntity?
) : Callable<Boolean> {

    override fun call(): Boolean = isFavored()

    private fun isFavored(): Boolean {
        // This throws when the entity, its lessonInfo or its lessonId is null.
        val lessonId = this.cellEntity?.lessonInfo!!.lessonId
        if (c.a(DownloadService::class.java)?.isDownloaded(lessonId!!) == true) {
            return true
        }
        return false
    }
}
