package com.renrazo.dravovik.map.entities

import com.renrazo.dravovik.map.config.MapNode
import com.renrazo.dravovik.map.config.PathConfig
import com.renrazo.dravovik.model.nano.LessonMapNode

/**
 * One row of the course map. nodeType: NODE_TYPE_LEAD (a level's start), NODE_TYPE_NORMAL (a
 * server node), NODE_TYPE_HEADER (the level above, pulled in from the top), NODE_TYPE_FOOTER (the
 * level below). While an unlock line is pending, node/nodeStyle hold the old state and
 * backupNode/lockedStyle the new one.
 */
class CourseMapNodeEntity(
    val nodeType: Int,
    val levelId: Int,
    val position: Int,
    val levelCount: Int,
    var node: LessonMapNode?
) {
    var nodeStyle: MapNode? = null
    var lockedStyle: MapNode? = null
    var backupNode: LessonMapNode? = null
    var pathConfig: PathConfig? = null
    var drawLevel = 0
    var animState: AnimState? = AnimState()

    class AnimState {
        var isLoading = false
        var loadingFraction = 0f
    }

    companion object {
        const val NODE_TYPE_LEAD = 0
        const val NODE_TYPE_NORMAL = 1
        const val NODE_TYPE_HEADER = 2
        const val NODE_TYPE_FOOTER = 3
    }
}
