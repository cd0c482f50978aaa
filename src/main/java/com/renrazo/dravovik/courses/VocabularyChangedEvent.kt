package com.renrazo.dravovik.courses

/**
 * A word was added to or taken from the word book from a course page.
 */
class VocabularyChangedEvent
