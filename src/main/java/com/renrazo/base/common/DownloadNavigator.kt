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
}
