package com.renrazo.base.event

/** A word was followed or unfollowed in the word book; params carries the page's extra data. */
class VocabularyFollowEvent(
    val vocabularyId: String,
    val vocabulary: String?,
    val follow: Boolean,
    val params: Any?
)
