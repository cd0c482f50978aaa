/*
 * Two mutable values per column, starting at index -1 and count 0.
 */
package com.renrazo.dravovik.landing.video.card.exercise

data class MatchVocabularyColumnInfo(var lastSelectedIndex: Int = -1, var selectedNum: Int = 0)
