package com.renrazo.dravovik.map.audiovideo

import com.renrazo.dravovik.map.config.MapCardNode
import com.renrazo.dravovik.map.config.MapNode
import com.renrazo.dravovik.map.config.PathConfig

/** One row of a video map: its card slots, the path through it and the nodes on it. */
class AudioVideoMapData(
    val cards: List<MapCardNode>,
    val pathNode: PathConfig?,
    val nodes: List<MapNode>
)
