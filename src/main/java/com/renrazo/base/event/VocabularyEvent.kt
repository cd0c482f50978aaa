/*
 * Immutable pair of a vocabulary text and its id string, neither of which can be null.
 */
package com.renrazo.base.event

class VocabularyEvent(val vocabulary: String, val vocabularyId: String)
