package com.renrazo.dravovik.courses.lite

import com.renrazo.dravovik.entities.LiteSentenceEntity

/**
 * One row of a lite (text) lesson: a paragraph title (item type 1) or one of its sentences (type 2),
 * with the lesson it belongs to, the lesson's privilege status, whether it ends the lesson, and
 * whether the player is on it now (isHighlighted).
 */
class LiteLessonItem private constructor(
        @JvmField val titleText: String?,
        @JvmField val sentence: LiteSentenceEntity?,
        @JvmField val lessonId: String?,
        @JvmField val privilegeStatus: Int,
        @JvmField val isEnd: Boolean
) {
    constructor(title: String?, lessonId: String?, privilegeStatus: Int, isEnd: Boolean = false) :
            this(title, null, lessonId, privilegeStatus, isEnd)

    constructor(sentence: LiteSentenceEntity?, lessonId: String?, privilegeStatus: Int, isEnd: Boolean = false) :
            this(null, sentence, lessonId, privilegeStatus, isEnd)

    @JvmField
    var isHighlighted = false

    /** Whether the row draws the divider above it (on the first row of a group, index 0). */
    @JvmField
    var showDivider = false

    @JvmField
    var index = 0

    fun getItemType(): Int = if (sentence == null) 1 else 2
}
