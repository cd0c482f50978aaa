package com.renrazo.dravovik.search.dictionary

/** Reads the stored search history (oldest first) for the search page. */
class SearchHistoryManager private constructor() {

    fun getHistoryStrings(): List<SearchHistoryEntity>? = SearchHistoryStore.dao().getAll()

    companion object {
        private val instance = SearchHistoryManager()

        @JvmStatic
        fun getInstance(): SearchHistoryManager = instance
    }
}
