package com.renrazo.dubbing.model

/** One line of a dubbing video: its id and time span in the video (ms). */
class DubbingSentence(
    var id: Long = 0L,
    var beginTime: Int = 0,
    var endTime: Int = 0
)

/**
 * A dubbing lesson or one of its lines as the dubbing pages and their logger read it: the lesson's
 * id, name, topic and category, the line (dubSentence) and whether it is played slowly.
 */
class DubbingItem(
    var id: Long = 0L,
    var name: String? = null,
    var topic: List<String>? = null,
    var category: List<String>? = null,
    var dubSentence: DubbingSentence? = null,
    var isSlow: Boolean = false
)
