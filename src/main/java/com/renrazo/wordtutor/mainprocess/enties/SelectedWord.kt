package com.renrazo.wordtutor.mainprocess.enties

/**
 * A word the learner put into a fill-in slot ("" for a slot still empty).
 */
data class SelectedWord(val word: String)
