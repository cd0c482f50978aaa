package com.renrazo.dubbing.model

import com.renrazo.dravovik.model.nano.DubSentence

/** One line of a lesson on the dubbing page: the line, the user's recording of it and its score (-1: none yet). */
class DubbingSentenceItem(
    var sentence: DubSentence? = null,
    var recordPath: String? = null,
    var score: Int = -1
)
