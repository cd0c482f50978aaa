package com.renrazo.base.event

/** A word was added to (follow) or taken from the word book; params carries the page's extra data. */
class VocabularyCollectEvent(
    val vocabularyId: String,
    val vocabulary: String?,
    val follow: Boolean,
    val params: Any?
)
