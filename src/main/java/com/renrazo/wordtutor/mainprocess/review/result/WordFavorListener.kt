package com.renrazo.wordtutor.mainprocess.review.result

import com.renrazo.wordtutor.mainprocess.enties.VocEntity

/**
 * Opens the word detail pages for a list of words, starting at index i, from the given source.
 */
interface WordFavorListener {
    fun openWordDetails(list: List<VocEntity>, i: Int, source: String)
}
