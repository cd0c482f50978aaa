package com.renrazo.dravovik.search.dictionary

import com.renrazo.dravovik.entities.HotWord
import com.renrazo.dravovik.model.nano.RespOfSuggestVocabulary

/**
 * The search page as its presenter (SearchTabPresenter) sees it: suggestions for the typed text,
 * the stored history, the hot words and words of the day, and whether a result page is showing.
 */
interface SearchView {
    fun onSuggestResult(vocabulary: RespOfSuggestVocabulary?)

    fun onHistoryLoaded(list: List<SearchHistoryEntity>?)

    fun onHotWordsLoaded(success: Boolean, hotSearchList: ArrayList<HotWord>?, recommendWordList: ArrayList<HotWord>?)

    fun isWebVisible(): Boolean
}
