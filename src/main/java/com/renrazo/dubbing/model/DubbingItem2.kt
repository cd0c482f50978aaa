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
    var d: Long = 0L,
    /** topic */
    var e: String? = null,
    /** category */
    var f: String? = null,
    /** title */
    var g: String? = null,
    /** subtitle */
    var h: String? = null,
    /** the video */
    var n: AudioStruct? = null,
    /** the work id */
    var o: Long = 0L,
    /** the work's score */
    var u: DubScore? = null,
    /** published */
    var v: Boolean = false,
    /** selected: the line being played */
    var A: Boolean = false,
    /** the line of a row */
    var sentence: DubSentence? = null
)
