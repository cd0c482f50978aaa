package com.renrazo.dravovik.entities

import com.renrazo.dravovik.model.nano.Cell

/**
 * Appends the cells of a list response to the rows of a lesson list.
 */
object ListUtils {

    /** Each cell with a lesson becomes a lesson row (cellType 1) holding its audio lesson. */
    @JvmStatic
    fun addCells(list: MutableList<CellEntity>, lessons: List<Cell>?) {
        lessons?.forEach { lesson ->
            val lessonCell = lesson.lessonCell ?: return@forEach
            val cell = CellEntity()
            cell.cellType = 1
            cell.audioItem = Converter.convertLessonCell(lessonCell)
            list.add(cell)
        }
    }

    /**
     * Each cell keeps its type; a lesson cell becomes its audio lesson (with the type code of the
     * lesson) and a study record is kept as it is.
     */
    @JvmStatic
    fun addAll(items: MutableList<CellEntity?>, cells: List<Cell>?) {
        cells?.forEach { cell ->
            val entity = CellEntity()
            entity.cellType = cell.cellType
            cell.lessonCell?.let {
                entity.audioItem = Converter.convertLessonCell(it).apply {
                    cellType = cell.cellType
                    typeCode = cell.typeCode
                }
            }
            entity.lessonRecord = cell.lessonRecord
            items.add(entity)
        }
    }
}
