package com.renrazo.dravovik.search.dictionary

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.dravovik.R

/** The search history rows: the word and, when one came, its meaning. */
class SearchHistoryAdapter : BaseQuickAdapter<SearchHistoryEntity, BaseViewHolder>(R.layout.search_history_item) {

    /** The history header (its title and "clear" button) the page put above the rows. */
    // Kept apart from the list's own setHeaderView(View): int, which replaces header 0.
    @set:JvmName("keepHeaderView")
    @get:JvmName("keptHeaderView")
    var headerView: View? = null

    override fun convert(holder: BaseViewHolder?, item: SearchHistoryEntity?) {
        holder?.setText(R.id.search_history_word, item?.word)
        holder?.setText(R.id.search_history_meaning, item?.meaning)
        holder?.setGone(R.id.search_history_meaning, item?.meaning.isNullOrEmpty())
    }
}
