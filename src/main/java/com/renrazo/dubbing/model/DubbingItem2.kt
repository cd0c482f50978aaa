package com.renrazo.dubbing.model

import com.renrazo.dravovik.model.nano.AudioStruct
import com.renrazo.dravovik.model.nano.DubScore
import com.renrazo.dravovik.model.nano.DubSentence

/**
 * A dubbing work (the detail page's current item) or one of its lines (the rows of its list), in the
 * field names the detail page reads.
 */
class DubbingItem2(
    /** the id of the dubbing video (lesson) the work dubs */
    var videoId: Long = 0L,
    /** topic */
    var topic: String? = null,
    /** category */
    var category: String? = null,
    /** title */
    var title: String? = null,
    /** subtitle */
    var subtitle: String? = null,
    /** the video */
    var video: AudioStruct? = null,
    /** the work id */
    var workId: Long = 0L,
    /** the work's score */
    var score: DubScore? = null,
    /** published */
    var published: Boolean = false,
    /** selected: the line being played */
    var selected: Boolean = false,
    /** the line of a row */
    var sentence: DubSentence? = null
)
