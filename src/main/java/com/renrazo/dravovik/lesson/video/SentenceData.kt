package com.renrazo.dravovik.lesson.video

import com.renrazo.dravovik.entities.SentenceEntity

/**
 * A sentence of a lesson as a sentence view shows it: the sentence and the lesson it belongs to
 * (its highlights are reported against that lesson), the text its word bubble reports, whether it
 * is the sentence being spoken (highlighted), and whether its translation shows (showSource).
 */
class SentenceData(@JvmField var sentence: SentenceEntity?, @JvmField var lessonId: String?) {
    @JvmField
    var defaultText: String = ""
    @JvmField
    var highlighted: Boolean = false
    @JvmField
    var showSource: Boolean = false
}
