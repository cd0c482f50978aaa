package com.renrazo.dravovik.map

import android.graphics.Path
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R
import com.renrazo.dravovik.map.config.BubbleNodeStyle
import com.renrazo.dravovik.map.config.CheckpointNodeStyle
import com.renrazo.dravovik.map.config.LockedNodeConfig
import com.renrazo.dravovik.map.config.MapNode
import com.renrazo.dravovik.map.config.PathConfig
import com.renrazo.dravovik.map.entities.CourseMapNodeEntity
import com.renrazo.dravovik.model.nano.LessonMapNode

/**
 * Builds the map's rows: a node's style from its state (status 0 locked, 2 in progress; type 1 a
 * lesson bubble, else a checkpoint plate), its place in a row (zigzag by position), and the path
 * halves that join it to the rows above and below.
 */
object CourseMapNodeFactory {
    private val ZIGZAG = floatArrayOf(0.5f, 0.72f, 0.5f, 0.28f)

    private fun place(style: MapNode, position: Int, width: Int, height: Int, center: Boolean) {
        style.centerX = width * (if (center) 0.5f else ZIGZAG[Math.floorMod(position, ZIGZAG.size)])
        style.centerY = height / 2f
        style.diameter = 64.toPxF()
        style.guidelinePercent = style.centerX / width.coerceAtLeast(1)
        style.setStart(style.centerX, style.centerY)
    }

    private fun levelTitle(level: Int) = getString(R.string.course_map_level, level)

    private fun plate(title: String, highlighted: Boolean, width: Int, height: Int) =
        CheckpointNodeStyle(width, height).apply {
            this.title = title
            isHighlighted = highlighted
            place(this, 0, width, height, true)
        }

    private fun styleOf(node: LessonMapNode?, position: Int, width: Int, height: Int): MapNode {
        val brief = node?.briefInfo
        val status = brief?.status ?: 0
        val text = node?.content ?: ""
        val style: MapNode = when {
            status == 0 -> LockedNodeConfig(width, height).apply {
                this.text = text
                toast = brief?.toast
            }
            brief?.type == 1 -> BubbleNodeStyle(width, height).apply {
                this.text = text
                selected = status == 2
                tips = node?.detailInfo?.title?.takeIf { it.isNotEmpty() }?.let { listOf(it) } ?: emptyList()
                tags = node?.detailInfo?.nodeInfos?.toList() ?: emptyList()
            }
            else -> CheckpointNodeStyle(width, height).apply {
                title = text
                isHighlighted = status == 2
            }
        }
        place(style, position, width, height, style is CheckpointNodeStyle)
        return style
    }

    fun createNode(position: Int, level: Int, levelCount: Int, drawLevel: Int, node: LessonMapNode,
                   bitmapManager: CourseMapBitmapManager, width: Int, height: Int): CourseMapNodeEntity {
        return CourseMapNodeEntity(CourseMapNodeEntity.NODE_TYPE_NORMAL, level, position, levelCount, node).apply {
            this.drawLevel = drawLevel
            nodeStyle = styleOf(node, position, width, height)
        }
    }

    /** A level's first row: its title plate; highlighted when the level below is not cached. */
    fun createLeadNode(level: Int, position: Int, levelCount: Int, preLevelLastNode: LessonMapNode?, drawLevel: Int,
                       bitmapManager: CourseMapBitmapManager, width: Int, height: Int, isFirst: Boolean): CourseMapNodeEntity {
        return CourseMapNodeEntity(CourseMapNodeEntity.NODE_TYPE_LEAD, level, position, levelCount, preLevelLastNode).apply {
            this.drawLevel = drawLevel
            nodeStyle = plate(levelTitle(level), isFirst, width, height)
        }
    }

    /** The row above the top level: the next level's title, as a locked plate. */
    fun createHeaderNode(index: Int, maxLevel: Int, size: Int, levelCount: Int, node: LessonMapNode?,
                         bitmapManager: CourseMapBitmapManager, width: Int, height: Int): CourseMapNodeEntity {
        return CourseMapNodeEntity(CourseMapNodeEntity.NODE_TYPE_HEADER, maxLevel, size, levelCount, node).apply {
            nodeStyle = plate(if (maxLevel < 6) levelTitle(maxLevel + 1) else "", false, width, height)
        }
    }

    /** The pull-down header: the level above the first row's level. */
    fun createHeaderNode(first: CourseMapNodeEntity, nodeType: Int, levelId: Int, width: Int, height: Int,
                         bitmapManager: CourseMapBitmapManager): CourseMapNodeEntity {
        return CourseMapNodeEntity(CourseMapNodeEntity.NODE_TYPE_HEADER, levelId + 1, first.position + 1, 0, null).apply {
            nodeStyle = plate(levelTitle(levelId + 1), false, width, height)
        }
    }

    /** The pull-up footer: the level below the last row's level. */
    fun createFooterNode(position: Int, levelId: Int, last: CourseMapNodeEntity, bitmapManager: CourseMapBitmapManager,
                         width: Int, height: Int): CourseMapNodeEntity {
        return CourseMapNodeEntity(CourseMapNodeEntity.NODE_TYPE_FOOTER, levelId - 1, position, 0, null).apply {
            nodeStyle = plate(levelTitle(levelId - 1), false, width, height)
        }
    }

    private fun reached(entity: CourseMapNodeEntity?): Boolean {
        entity ?: return false
        if (entity.nodeType != CourseMapNodeEntity.NODE_TYPE_NORMAL) return entity.nodeType == CourseMapNodeEntity.NODE_TYPE_LEAD
        return (entity.node?.briefInfo?.status ?: 0) >= 2
    }

    /**
     * Joins main to sub, the row below it: main's bottom half runs from its node to the midpoint
     * on the shared edge, sub's top half from there to sub's node. A reached main draws its bottom
     * half selected; a row whose row above is reached draws its top half selected.
     */
    fun bindNode(width: Int, height: Int, main: CourseMapNodeEntity, sub: CourseMapNodeEntity?, drawLevel: Int) {
        main.drawLevel = drawLevel
        val mainStyle = main.nodeStyle ?: return
        // A row not yet joined to a row above has its top half unselected.
        val path = main.pathConfig ?: PathConfig(width, height).also {
            it.displayType = displayType(false, reached(main))
            main.pathConfig = it
        }
        path.strokeWidth = 4.toPxF()
        path.setStart(mainStyle.centerX, mainStyle.centerY)
        val subStyle = sub?.nodeStyle
        if (sub == null || subStyle == null) {
            path.bottomPath = null
        } else {
            val midX = (mainStyle.centerX + subStyle.centerX) / 2
            path.bottomPath = Path().apply {
                moveTo(mainStyle.centerX, mainStyle.centerY)
                lineTo(midX, height.toFloat())
            }
            val subPath = sub.pathConfig ?: PathConfig(width, height).also { sub.pathConfig = it }
            subPath.strokeWidth = 4.toPxF()
            subPath.topPath = Path().apply {
                moveTo(midX, 0f)
                lineTo(subStyle.centerX, subStyle.centerY)
            }
            subPath.displayType = displayType(reached(main), reached(sub))
        }
        path.combinedPath = Path().apply {
            path.topPath?.let { addPath(it) }
            path.bottomPath?.let { addPath(it) }
        }
    }

    /** Top half selected when the row above is reached, bottom half when this row is. */
    private fun displayType(topReached: Boolean, bottomReached: Boolean): PathConfig.Type = when {
        topReached && bottomReached -> PathConfig.Type.SELECTED_ONLY
        bottomReached -> PathConfig.Type.BOTH
        else -> PathConfig.Type.UNSELECTED_ONLY
    }
}
