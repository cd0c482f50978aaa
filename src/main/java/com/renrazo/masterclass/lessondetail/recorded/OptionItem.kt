package com.renrazo.masterclass.lessondetail.recorded

/** A choice of the leave dialog: its text, and whether the learner picked it. */
class OptionItem(val content: String) {
    var selected: Boolean = false
}
