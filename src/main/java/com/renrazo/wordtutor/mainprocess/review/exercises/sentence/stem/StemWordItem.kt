package com.renrazo.wordtutor.mainprocess.review.exercises.sentence.stem

/**
 * One slot of a fill-in sentence stem: the word in it, its text colour, the colour of its
 * underline, and whether a wrong answer is being shown.
 */
data class StemWordItem(val word: String, val wordColor: Int, val underlineColor: Int, val useWrong: Boolean)
