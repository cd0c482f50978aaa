package com.renrazo.dravovik.search.dictionary

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.HitVocabulary

/** The suggested words for the typed text, each with its short explanation. */
class SearchSuggestAdapter : BaseQuickAdapter<HitVocabulary, BaseViewHolder>(R.layout.search_suggest_item) {

    override fun convert(holder: BaseViewHolder?, item: HitVocabulary?) {
        holder?.setText(R.id.search_suggest_word, item?.vocabulary)
        holder?.setText(R.id.search_suggest_explain, item?.explain)
    }
}
