package com.renrazo.dubbing.model

/** A lesson line as DubbingLocalStore saved it (the JSON of a DubbingItem read back). */
class DubbingLocalInfo(
    var id: Long = 0L,
    var name: String? = null,
    var dubSentence: DubbingSentence? = null,
    var isSlow: Boolean = false
)
