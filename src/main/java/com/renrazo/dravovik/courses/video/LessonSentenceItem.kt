package com.renrazo.dravovik.courses.video

import com.renrazo.dravovik.entities.SentenceEntity

/** A sentence row of the lesson video page: the sentence, its lesson, whether it is open to the user, shown with its translation, and being spoken now. */
class LessonSentenceItem(val sentence: SentenceEntity?, val lessonId: String?, val privilegeStatus: Int, val isFirst: Boolean) {
    var showTranslation: Boolean = false
    var isSelected: Boolean = false
}
