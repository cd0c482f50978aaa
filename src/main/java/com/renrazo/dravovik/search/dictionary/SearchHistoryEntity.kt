package com.renrazo.dravovik.search.dictionary

/** One searched word and the meaning that came with it (empty when none came). */
class SearchHistoryEntity {
    var word: String = ""
    var meaning: String = ""
}
